/*
 * Abstract base for a scan-and-clean screen fed by EventBus events from a FileScanBase scanner
 * that the subclass supplies. initViews registers for events, then init creates the scanner,
 * starts it under a looping animation and attaches the result list. Indexes 4002 to 4006 add rows,
 * 4007 and 4008 update the totals, 4011 ends the scanning state, 6001 ends a clean, and delete
 * events 4009 and 4010 lower the shown total. While the Lottie view is visible it acts as the
 * is-scanning flag that keeps back navigation from leaving.
 */
package com.lanravik.gjql.ui.activity.im;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;
import com.lanravik.gjql.model.DeepCleanUiModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.StringCrypto;
import app.adapter.ImScanningAdapter;
import app.base.TransparentStatusActivity;
import app.clean.scan.FileScanBase;
import app.cleaner.SizeFormatter;
import app.feature.pair.PairEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class IMScanActivity extends TransparentStatusActivity {

    @BindView(R.id.deep_clean_list)
    public RecyclerView deepCleanList;
    @BindView(R.id.trah_size_value)
    public TextView totalSize;

    @BindView(R.id.trash_unit)
    public TextView totalUnit;

    @BindView(R.id.scanning_text)
    public TextView scanningText;

    @BindView(R.id.top_layout)
    public RelativeLayout topLayout;

    @BindView(R.id.clean_power_percent)
    public TextView assuredSize;
    @BindView(R.id.btn_clear)
    public Button btnClear;
    @BindView(R.id.clean_animation_view)
    public LottieAnimationView cleanAnimationView;
    @BindView(R.id.clean_animation_text)
    public TextView cleanAnimationText;
    @BindView(R.id.deep_clean_title)
    public TextView deepCleanTitle;

    /**
     * Backing list shared with the adapter; in this code rows are only appended, on the main
     * thread through postDeepCleanItem.
     */
    public List<DeepCleanUiModel> deepCleanItems = new ArrayList<>();
    public ImScanningAdapter deepCleanAdapter;
    /**
     * Assigned by initCleaner; it has to be non-null before the scan starts, before a delete click
     * and before the size handlers run.
     */
    public FileScanBase cleaner;

    @Override
    public void initViews() {
        // Registering before init means events that follow the scanner's start reach this screen;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        showIcon();
        this.init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_wechat_scan;
    }

    @Override
    public void onBackPressed() {
        // A visible animation view means the scan is still running, so back shows a progress
        // dialog instead of leaving.
        boolean isScanning = this.cleanAnimationView.getVisibility() == View.VISIBLE;
        if (isScanning) {
            this.showProgressDialog();
            return;
        }
        super.onBackPressed();
    }

    @OnClick
    public void onDeleteClick(final View view) {
        // Shows loading, lets the subclass track the action, then asks the scanner to clean;
        // loading is hidden again when the 6001 event arrives.
        this.showLoading();
        this.onDeleteStart();
        this.cleaner.clean();
    }

    public abstract void onDeleteStart();

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onFileDeleted(final PairEvent<String, Long> dataPair) {
        // EventBus matches subscribers by class and PairEvent's type arguments are erased, so all
        // three handlers here receive every PairEvent and the index test is what filters them.
        if (dataPair.getIndex() == 4009 || dataPair.getIndex() == 4010) {
            final Long cleanSize = dataPair.getValue().second;
            // Subtracts the pair's second value from the scanner's total, for example 500 MB total
            // minus 120 MB gives 380 MB on screen.
            Long leftMemory = this.cleaner.getTotalBytes() - cleanSize;
            // The formatted text must contain the separator, otherwise the [1] access on the next
            // line throws ArrayIndexOutOfBoundsException.
            this.totalSize.setText(SizeFormatter.formatSize(leftMemory).split(StringCrypto.decode("Qg=="))[0]);
            this.totalUnit.setText(SizeFormatter.formatSize(leftMemory).split(StringCrypto.decode("Qg=="))[1]);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemClick(final PairEvent<Integer, String> dataPair) {
        final Pair<Integer, String> pair = dataPair.getValue();
        // Only index 3001 is acted on: the pair's second value is a directory, the subclass tracks
        // the selection and then opens its clean page for it.
        if (dataPair.getIndex() == 3001) {
            final String dir = pair.second;
            this.onItemSelected();
            this.openCleanPage(dir);
        }
    }

    public abstract void onItemSelected();

    public abstract void openCleanPage(final String dir);

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onScan(final PairEvent dataPair) {
        // The value's pair types depend on the index, so each branch reads the shape that its
        // index carries.
        final int index = dataPair.getIndex();
        // Indexes 4002 to 4006 each report a found category as a size and a file; each adds one
        // row under its own label.
        if (index == 4002) {
            final Pair<Long, File> sizePair = dataPair.getValue();
            final Long size = sizePair.first;
            final File path = sizePair.second;
            this.postDeepCleanItem(size, path, StringCrypto.decode("iqvn5bno"));
        } else if (index == 4003) {
            final Pair<Long, File> sizePair = dataPair.getValue();
            final Long size = sizePair.first;
            final File path = sizePair.second;
            this.postDeepCleanItem(size, path, StringCrypto.decode("h5ff65L+"));
        } else if (index == 4004) {
            final Pair<Long, File> sizePair = dataPair.getValue();
            final Long size = sizePair.first;
            final File path = sizePair.second;
            this.postDeepCleanItem(size, path, StringCrypto.decode("i4jS6o3S"));
        } else if (index == 4005) {
            final Pair<Long, File> sizePair = dataPair.getValue();
            final Long size = sizePair.first;
            final File path = sizePair.second;
            this.postDeepCleanItem(size, path, StringCrypto.decode("h5/066/c"));
        } else if (index == 4006) {
            final Pair<Long, File> sizePair = dataPair.getValue();
            final Long size = sizePair.first;
            final File path = sizePair.second;
            this.postDeepCleanItem(size, path, StringCrypto.decode("h5Hx5LPq"));
        } else if (index == 4007) {
            // 4007 carries only a running total, in the second element.
            final Long cleanSize = (Long) dataPair.getValue().second;
            this.showTotalSize(cleanSize);
        } else if (index == 4008) {
            // 4008 and 6001 carry the assured byte count first and the total second; the assured
            // text keeps value and unit in one label, with a space in place of the separator.
            final Pair<Long, Long> pair = dataPair.getValue();
            final Long cleanSize = pair.second;
            final Long assuredBytes = pair.first;
            this.showTotalSize(cleanSize);
            this.assuredSize.setText(SizeFormatter.formatSize(assuredBytes).replace(StringCrypto.decode("Qg=="), " "));
        } else if (index == 6001) {
            // 6001 follows a clean started by onDeleteClick, so the loading view and the clean
            // button are hidden.
            this.hideLoading();
            this.btnClear.setVisibility(View.GONE);
            final Pair<Long, Long> pair = dataPair.getValue();
            final Long cleanSize = pair.second;
            final Long assuredBytes = pair.first;
            this.showTotalSize(cleanSize);
            this.assuredSize.setText(SizeFormatter.formatSize(assuredBytes).replace(StringCrypto.decode("Qg=="), " "));
        } else if (index == 4011) {
            // 4011 ends scanning: hiding the animation view is what lets back navigation leave
            // again, and a zero first value also hides the list title.
            final Long cleanSize = (Long) dataPair.getValue().first;
            if (cleanSize == 0L) {
                this.deepCleanTitle.setVisibility(View.GONE);
            }
            this.scanningText.setText(this.getString(R.string.cleaning));
            this.btnClear.setVisibility(View.VISIBLE);
            this.cleanAnimationText.setVisibility(View.GONE);
            this.cleanAnimationView.setVisibility(View.GONE);
            if (this.cleanAnimationView != null) {
                this.cleanAnimationView.cancelAnimation();
            }
            this.dismissDialog();
        }
    }

    @Override
    public void onBackClicked() {
        // Applies the same scan guard as onBackPressed to the toolbar back action.
        final boolean isScanning = this.cleanAnimationView.getVisibility() == View.VISIBLE;
        if (isScanning) {
            this.showProgressDialog();
            return;
        }
        super.onBackClicked();
    }

    private void addDeepCleanItem(final File path, final String name, final long size) {
        // Refreshes the total from the scanner, appends a row whose path may be null, and notifies
        // only the new last position instead of redrawing the list.
        this.updateTotalSize();
        this.deepCleanItems.add(new DeepCleanUiModel((path == null) ? null : path.getAbsolutePath(), name, size));
        this.deepCleanAdapter.notifyItemInserted(this.deepCleanItems.size() - 1);
    }

    public final void startScanAnimation() {
        this.btnClear.setVisibility(View.GONE);
        this.cleanAnimationText.setVisibility(View.VISIBLE);
        this.cleanAnimationView.setVisibility(View.VISIBLE);
        // A repeat count of Integer.MAX_VALUE keeps the animation looping until the 4011 event
        // hides and cancels it.
        this.cleanAnimationView.setRepeatCount(Integer.MAX_VALUE);
        // The scanner starts last, once the scanning UI is in place.
        this.cleaner.start();
    }

    /**
     * Subclass hook that must assign cleaner; init calls it before anything touches the scanner.
     */
    public abstract void initCleaner();

    public final void updateTotalSize() {
        final long memory = this.cleaner.getTotalBytes();
        this.showTotalSize(memory);
    }

    /**
     * Used for every total update: scanner totals, the 4007 and 4008 event totals and the 6001
     * result.
     */
    public final void showTotalSize(final Long memory) {
        // The formatted size holds the value and the unit, shown in two labels
        final String memoryFormat = SizeFormatter.formatSize(memory);
        this.totalSize.setText(memoryFormat.split(StringCrypto.decode("Qg=="))[0]);
        this.totalUnit.setText(memoryFormat.split(StringCrypto.decode("Qg=="))[1]);
    }

    public final void postDeepCleanItem(final long total, final File file, final String name) {
        // Posting to the list view's queue runs the row add on the main thread after the current
        // handler returns.
        this.deepCleanList.post(() -> addDeepCleanItem(file, name, total));
    }

    public final void init() {
        // initCleaner has to run first because startScanAnimation starts the scanner; the adapter
        // is attached afterwards, which works because rows arrive through posted tasks that run
        // later.
        this.initCleaner();
        this.startScanAnimation();
        this.deepCleanList.setLayoutManager(new LinearLayoutManager(this));
        this.deepCleanAdapter = new ImScanningAdapter(this, this.deepCleanItems);
        this.deepCleanList.setAdapter(this.deepCleanAdapter);
    }
}
