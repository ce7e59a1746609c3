/*
 * Lets the user tick residual-file entries to clean, then opens the completion screen. onCreate
 * binds views, starts a ticker showing random cache-file names from ResidueCleaner every 100 ms,
 * wires listeners and opens a dialog whose callback stops the ticker and swaps the adapter's empty
 * placeholder models for built residue models. Item clicks and the select-all box keep each
 * model's checked flag, hasSelection, the box and the button background in step. The clean button
 * sends a tracking event and, once the overlay check passes here or in onActivityResult, stores a
 * timestamp and opens CompleteActivity with the checked count.
 */
package com.lanravik.gjql.ui.activity;

import com.lanravik.gjql.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.ResiduCleanModel;
import com.lanravik.gjql.ui.activity.permission.OverlayActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import modules.app.common.helper.ActivityHelper;
import modules.app.common.helper.StringCallback;
import app.core.StringCrypto;
import app.adapter.ResidualCleanAdapter;
import app.clean.residue.ResidueCleaner;
import app.util.FeatureHelper;
import app.util.PrefsUtils;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResidueCleanActivity extends androidx.appcompat.app.AppCompatActivity implements ResidualCleanAdapter.OnItemClickListener {
    public static final Starter Companion = new Starter(null);

    @BindView(R.id.icon_top_back_parent_function)
    @SuppressLint("NonConstantResourceId")
    public AppCompatImageView back;
    @BindView(R.id.title_bar_parent_function)
    @SuppressLint("NonConstantResourceId")
    public AppCompatTextView parentTitle;
    @BindView(R.id.rc_parent_function)
    @SuppressLint("NonConstantResourceId")
    public RecyclerView recyclerView;
    @BindView(R.id.select_all)
    @SuppressLint("NonConstantResourceId")
    public CheckBox selectAll;
    @BindView(R.id.btn_parent_function)
    @SuppressLint("NonConstantResourceId")
    public Button btnAction;
    @BindView(R.id.txt_scanner_parent_function)
    @SuppressLint("NonConstantResourceId")
    public AppCompatTextView txtScanner;
    /**
     * Ticker subscription from startTextScan; stays null when no cache names were found, and is
     * disposed by resetState and onDestroy.
     */
    public Disposable timerDisposable;
    /**
     * Gate for navigateToComplete; starts true and is overwritten by setAllChecked and
     * onItemClick.
     */
    public boolean hasSelection = true;
    /**
     * The first getAdapter call builds the adapter from createEmptyModels, which also forces
     * lazyScanRepository.
     */
    public final kotlin.Lazy lazyAdapter;
    public final kotlin.Lazy lazyScanRepository;

    /**
     * Only the lazy wrappers are stored here; neither the adapter nor the cleaner exists until a
     * getter runs, so nothing here touches views.
     */
    public ResidueCleanActivity() {
        new LinkedHashMap<>();
        final class AdapterFactory extends Lambda<ResidualCleanAdapter> implements kotlin.jvm.functions.Function0<ResidualCleanAdapter> {
            public AdapterFactory() {
                super(0);
            }

            @Override
            public final ResidualCleanAdapter invoke() {
                return new ResidualCleanAdapter(ResidueCleanActivity.scanRepositoryOf(ResidueCleanActivity.this).createEmptyModels());
            }
        }
        lazyAdapter = kotlin.LazyKt.lazy(new AdapterFactory());
        lazyScanRepository = kotlin.LazyKt.lazy(RepositoryFactory.INSTANCE);
    }

    /**
     * The static bridges below back the listener lambdas; checkNotNullParameter throws when
     * activity is null.
     */
    public static final void onActionClicked(ResidueCleanActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringCrypto.decrypt(""));
        activity.onCleanClick();
    }

    public static final void closeOnClick(ResidueCleanActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringCrypto.decrypt(""));
        activity.finish();
    }

    public static final void onSelectAllChanged(ResidueCleanActivity activity, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, StringCrypto.decrypt(""));
        activity.setAllChecked(isChecked);
    }

    /**
     * Posted from onItemClick so the full redraw runs after the click handler returns.
     */
    public static final void refreshList(ResidueCleanActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCrypto.decrypt(""));
        activity.getAdapter().notifyDataSetChanged();
    }

    public static final void start(Context context) {
        Companion.start(context);
    }

    /**
     * When listCacheFileNames returns an empty list no ticker starts and the scanner text keeps
     * its layout value. Otherwise one name shows at once, and interval(0, 100 ms) fires again
     * immediately and then every 100 ms, timed on the io scheduler and delivered on the main
     * thread until resetState or onDestroy disposes it.
     */
    @SuppressLint("")
    public final void startTextScan() {
        List list = getScanRepository().listCacheFileNames(this);
        if (!list.isEmpty() && list.size() > 0) {
            getTxtScanner().setText(Intrinsics.stringPlus(StringCrypto.decrypt(""), list.get(randomInRange(0, list.size() - 1))));
            // Show another random entry every 100 ms until the scan result arrives
            timerDisposable = io.reactivex.Flowable.interval(0L, 100L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> updateScannedText(this, list, tick));
        }
    }

    /**
     * The tick count is ignored; each tick picks a fresh index, so with 5 names randomInRange(0,
     * 4) yields any of 0..4.
     */
    public static final void updateScannedText(ResidueCleanActivity activity, List list, Long tick) {
        Intrinsics.checkNotNullParameter(activity, StringCrypto.decrypt(""));
        Intrinsics.checkNotNullParameter(list, StringCrypto.decrypt(""));
        activity.getTxtScanner().setText(Intrinsics.stringPlus(StringCrypto.decrypt(""), list.get(activity.randomInRange(0, list.size() - 1))));
    }

    /**
     * Inclusive on both ends: (0, 4) calls nextInt(5), giving 0..4, then adds 0. When max is less
     * than min the bound drops below 1 and nextInt throws IllegalArgumentException; callers pass
     * size - 1 only for non-empty lists.
     */
    public final int randomInRange(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    public final void setAllChecked(boolean value) {
        Iterator<ResiduCleanModel> iterator = getAdapter().getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().setChecked(value);
        }
        this.hasSelection = value;
        getAdapter().notifyDataSetChanged();
        Button button = getBtnAction();
        Resources resources;
        int drawableId;
        if (value) {
            resources = getResources();
            drawableId = R.drawable.bg_btn_residue_enabled;
        } else {
            resources = getResources();
            drawableId = R.drawable.bg_btn_residue_disabled;
        }
        button.setBackground(resources.getDrawable(drawableId, null));
    }

    /**
     * Full pass over the adapter items; returns 0 for an empty list.
     */
    public final int countChecked() {
        Iterator<ResiduCleanModel> iterator = getAdapter().getItems().iterator();
        int count = 0;
        while (iterator.hasNext()) {
            if (iterator.next().getChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Does nothing unless hasSelection is set and at least one item is checked; with 3 of 5
     * ticked, the timestamp is stored and CompleteActivity receives 3.
     */
    public final void navigateToComplete() {
        if (this.hasSelection) {
            int count = countChecked();
            if (count > 0) {
                // 记下清理时间，冷却期内再从首页进入直接到结果页
                PrefsUtils.putPreference(this, StringCrypto.decrypt(""), System.currentTimeMillis());
                CompleteActivity.startWithCountAndFinish(this, count);
            }
        }
    }

    /**
     * Dialog callback: stopping the ticker freezes the scanner text, the button shows as enabled,
     * and the items are replaced with buildResidueModels results. hasSelection and the select-all
     * box are not touched here.
     */
    public final void resetState() {
        Disposable timer = timerDisposable;
        if (timer != null) {
            timer.dispose();
        }
        getBtnAction().setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_btn_residue_enabled));
        getAdapter().updateItems(getScanRepository().buildResidueModels(this), false);
    }

    /**
     * Called last in onCreate. Until the callback fires the list shows empty models and the ticker
     * keeps running; any non-null string result leads to onDialogConfirmed.
     */
    public final void showConfirmDialog() {
        ActivityHelper.dialogs.show(this, StringCrypto.decrypt(""), new StringCallback() {
            @Override
            public void onResult(String s) {
                Intrinsics.checkNotNullParameter(s, StringCrypto.decrypt(""));
                ResidueCleanActivity.onDialogConfirmed(ResidueCleanActivity.this);
            }
        }, null);
    }

    public static final void onDialogConfirmed(ResidueCleanActivity activity) {
        activity.resetState();
    }

    public static final ResidueCleaner scanRepositoryOf(ResidueCleanActivity activity) {
        return activity.getScanRepository();
    }

    /**
     * The tracking event is sent on every click; navigation happens here only when
     * checkOverlayPermission returns true, otherwise it waits for onActivityResult.
     */
    public final void onCleanClick() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                StringCrypto.decrypt(""));
        if (OverlayActivity.checkOverlayPermission(this)) {
            navigateToComplete();
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, StringCrypto.decrypt(""));
        getAdapter().getItems().get(position).setChecked(!getAdapter().getItems().get(position).getChecked());
        view.post(() -> refreshList(this));
        this.hasSelection = hasAnyChecked();
        // The listener is detached while the box is set in code; otherwise onSelectAllChanged
        // would fire and overwrite every item. With 3 items all checked, unticking one sets the
        // box false, which would untick the other two.
        getSelectAll().setOnCheckedChangeListener(null);
        getSelectAll().setChecked(isAllChecked());
        getSelectAll().setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(this, buttonView, isChecked));
        Button button = getBtnAction();
        Resources resources;
        int drawableId;
        if (this.hasSelection) {
            resources = getResources();
            drawableId = R.drawable.bg_btn_residue_enabled;
        } else {
            resources = getResources();
            drawableId = R.drawable.bg_btn_residue_disabled;
        }
        button.setBackground(resources.getDrawable(drawableId, null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Second route into navigateToComplete, for a successful return from the overlay
        // permission flow.
        if (requestCode == OverlayActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            navigateToComplete();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_residue_clean);
        // Must run before any view getter, since they throw while the bound fields are null.
        ButterKnife.bind(this);
        setTransparentStatusBar();
        // This call creates the ResidueCleaner through getScanRepository; the adapter, built
        // later, reuses that cached instance.
        startTextScan();
        getBack().setOnClickListener(view -> closeOnClick(this, view));
        getParentTitle().setText(getResources().getString(R.string.residue_clean_page_title));
        getRecyclerView().setAdapter(getAdapter());
        getSelectAll().setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(this, buttonView, isChecked));
        getBtnAction().setOnClickListener(view -> onActionClicked(this, view));
        getAdapter().setListener(this);
        showConfirmDialog();
    }

    @Override
    public void onDestroy() {
        // Disposes a live ticker and clears the field so later reads see null.
        Disposable timer = timerDisposable;
        if (timer != null && !timer.isDisposed()) {
            Disposable current = timerDisposable;
            if (current != null) {
                current.dispose();
            }
        }
        timerDisposable = null;
        super.onDestroy();
    }

    /**
     * The first call creates the adapter and, through it, the cleaner.
     */
    public final ResidualCleanAdapter getAdapter() {
        return (ResidualCleanAdapter) lazyAdapter.getValue();
    }

    /**
     * The view getters below throw an uninitialized-property exception when binding has not
     * assigned the field; the following throw null is never reached.
     */
    public final AppCompatImageView getBack() {
        AppCompatImageView back = this.back;
        if (back == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
            throw null;
        }
        return back;
    }

    public final Button getBtnAction() {
        Button btnAction = this.btnAction;
        if (btnAction == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
            throw null;
        }
        return btnAction;
    }

    public final AppCompatTextView getParentTitle() {
        AppCompatTextView parentTitle = this.parentTitle;
        if (parentTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
            throw null;
        }
        return parentTitle;
    }

    public final ResidueCleaner getScanRepository() {
        return (ResidueCleaner) lazyScanRepository.getValue();
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
            throw null;
        }
        return recyclerView;
    }

    public final CheckBox getSelectAll() {
        CheckBox selectAll = this.selectAll;
        if (selectAll == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
            throw null;
        }
        return selectAll;
    }

    public final AppCompatTextView getTxtScanner() {
        AppCompatTextView txtScanner = this.txtScanner;
        if (txtScanner == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
            throw null;
        }
        return txtScanner;
    }

    /**
     * Lays content out under the status bar; the transparent color is applied only from API 21.
     */
    public final void setTransparentStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Keeps scanning after a match; false for an empty list.
     */
    public final boolean hasAnyChecked() {
        Iterator<ResiduCleanModel> iterator = getAdapter().getItems().iterator();
        boolean found = false;
        while (iterator.hasNext()) {
            if (iterator.next().getChecked()) {
                found = true;
            }
        }
        return found;
    }

    /**
     * An empty list counts as all checked, since 0 equals 0, so the box gets ticked when there are
     * no items.
     */
    public final boolean isAllChecked() {
        return countChecked() == getAdapter().getItems().size();
    }

    /**
     * Companion entry points: start always opens this screen, while launch opens the completion
     * screen instead while the cooldown is active.
     */
    public static final class Starter {

        public Starter() {
        }

        /**
         * Marker overload used by Companion; behaves like the no-argument constructor.
         */
        public Starter(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringCrypto.decrypt(""));
            context.startActivity(new Intent(context, ResidueCleanActivity.class));
        }

        /**
         * 首页入口：冷却期内直接打开结果页，否则打开残留清理页
         */
        public final void launch(Context context) {
            if (FeatureHelper.isResidueCleanCooldownActive(context)) {
                CompleteActivity.startWithTypeAndHint(context, StringCrypto.decrypt(""), false);
            } else {
                start(context);
            }
        }
    }
}
