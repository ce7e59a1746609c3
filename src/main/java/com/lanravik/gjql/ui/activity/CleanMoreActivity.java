/*
 * Shows a list of cleaning and security entries, scores them, and sends each tapped entry to its
 * own screen. onCreate binds the views with ButterKnife and wires up the toolbar, the adapter and
 * the back button. onResume asks the lazily built view model for fresh items, hands them to the
 * adapter, and then scores those same items into txtTitle. Item taps and back presses both record
 * a click event through PageTrackUtils before they navigate, and the view getters throw if they
 * are used before binding.
 */
package com.lanravik.gjql.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.security.SecurityEntryItemUiModel;
import com.lanravik.gjql.model.viewmodel.CleanMoreViewModel;
import com.lanravik.gjql.ui.activity.im.QQScanActivity;
import com.lanravik.gjql.ui.activity.im.WXScanActivity;

import java.util.LinkedHashMap;

import app.core.StringCrypto;
import app.adapter.SecurityAdapter;
import app.util.PrefsUtils;
import app.module.main.util.prefs.store.CleanPermissions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CleanMoreActivity extends AppCompatActivity implements SecurityAdapter.OnItemClickListener {
  public static final Companion Companion = new Companion(null);
  @BindView(R.id.recycler_view)
  @SuppressLint("NonConstantResourceId")
  public RecyclerView recyclerView;
  /**
   * Recomputed from zero on each updateScore call, so it reflects only the adapter's current
   * items.
   */
  public int score;
  @BindView(R.id.txt_title)
  @SuppressLint("NonConstantResourceId")
  public TextView txtTitle;
  /**
   * LazyThreadSafetyMode.NONE does no locking, so the view model is built on the first
   * getViewModel call and should only be reached from one thread, as the lifecycle callbacks here
   * are.
   */
  public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ViewModelFactory.INSTANCE);
  @BindView(R.id.toolbar)
  @SuppressLint("NonConstantResourceId")
  public Toolbar toolbar;
  @BindView(R.id.toolbar_title)
  @SuppressLint("NonConstantResourceId")
  public TextView toolbarTitle;
  @BindView(R.id.toolbar_back)
  @SuppressLint("NonConstantResourceId")
  public AppCompatImageView toolbarBack;
  public final Lazy adapterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, SecurityAdapterFactory.INSTANCE);

  public CleanMoreActivity() {
    new LinkedHashMap<>();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_clean_more);
    // Must run before any of the getters below, which throw while their field is still null.
    ButterKnife.bind(this);
    setSupportActionBar(getToolbar());
    getToolbarTitle().setText(StringCrypto.decrypt(""));
    getRecyclerView().setAdapter(getAdapter());
    getAdapter().setListener(this);
    // Routes the toolbar arrow through onBackPressed, so it is tracked the same way as the system
    // back key.
    getToolbarBack().setOnClickListener((view) -> onToolbarBackClicked(CleanMoreActivity.this, view));
  }

  /**
   * The view argument is ignored; only the activity is null-checked before back navigation is
   * triggered.
   */
  public static final void onToolbarBackClicked(CleanMoreActivity cleanMoreActivity, View view) {
    Intrinsics.checkNotNullParameter(cleanMoreActivity, StringCrypto.decrypt(""));
    cleanMoreActivity.onBackPressed();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Items are rebuilt on every resume, not once in onCreate; updateScore must come after
    // setItems because it scores whatever list the adapter holds.
    getAdapter().setItems(getViewModel().setupDataSource(this));
    updateScore();
  }

  @Override
  public void onStart() {
    // The transparent colour needs API 21 and light status bar icons need API 23, so on 21 and 22
    // only the colour is applied; the layout-fullscreen flag lets content draw behind the status
    // bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      }
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    super.onStart();
  }

  // Each item that needs no action adds 10 points (20 for the matching title) while the score is at most 90.
  @SuppressLint("")
  public final void updateScore() {
    this.score = 0;
    for (SecurityEntryItemUiModel item : getAdapter().getItems()) {
      // The cap is checked before adding, so the total can pass 90: nine done items give 90, the
      // next done item still adds 10 or 20 to reach 100 or 110, and every later item is skipped.
      // Items with needTodo true never count.
      if (item.getNeedTodo() || this.score > 90) {
        continue;
      }

      this.score += Intrinsics.areEqual(item.getSecurityTitle(), StringCrypto.decrypt("")) ? 20 : 10;
    }
    getTxtTitle().setText(String.valueOf(score));
  }

  public final Toolbar getToolbar() {
    Toolbar toolbar = this.toolbar;
    // Throws Kotlin's uninitialized-property exception if this is read before ButterKnife.bind has
    // assigned the field; the other view getters follow the same pattern.
    if (toolbar == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
      throw null;
    }
    return toolbar;
  }

  public final TextView getToolbarTitle() {
    TextView textView = this.toolbarTitle;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
      throw null;
    }
    return textView;
  }

  public final AppCompatImageView getToolbarBack() {
    AppCompatImageView appCompatImageView = this.toolbarBack;
    if (appCompatImageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
      throw null;
    }
    return appCompatImageView;
  }

  public final SecurityAdapter getAdapter() {
    // Built lazily without locking, like the view model; the one adapter instance serves both the
    // RecyclerView and the lookups in onItemClick and updateScore.
    return (SecurityAdapter) this.adapterLazy.getValue();
  }

  @Override
  public void onItemClick(int position) {
    SecurityEntryItemUiModel item = getAdapter().getItem(position);
    SecurityEntryItemUiModel.SecurityEntryItemType type = item.getSecurityEntryItemType();
    // An item with no type is ignored and no click is recorded.
    if (type == null) {
      return;
    }
    switch (type) {
      case RUBBISH_CLEAN:
        // Each handled case passes two event names; trackItemClick picks the first while the item
        // still needs action and the second once it is done.
        trackItemClick(item.getNeedTodo(), StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        RubbishActivity.open(this);
        return;
      case WX_CLEAN:
        trackItemClick(item.getNeedTodo(), StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        WXScanActivity.checkPermissionAndScan(this);
        return;
      case QQ_CLEAN:
        trackItemClick(item.getNeedTodo(), StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        QQScanActivity.checkPermissionAndScan(this);
        return;
      case TIKTOK_CLEAN:
        trackItemClick(item.getNeedTodo(), StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        TikTokActivity.launch(this);
        return;
      case XIGUA_CLEAN:
        trackItemClick(item.getNeedTodo(), StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        WaterMelonVideoActivity.launch(this);
        return;
      case CPU_COOL:
        trackItemClick(item.getNeedTodo(), StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        getViewModel().setTodoCpu(false);
        CPUCoolActivity.launch(this);
        return;
      case PHONE_SPEED:
        trackItemClick(item.getNeedTodo(), StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        // Writes a permission state that matches needTodo: true opens the memory clean screen,
        // while false goes straight to the completion screen with false as its last argument.
        if (item.getNeedTodo()) {
          CleanPermissions.setPermissionState(this, true);
          MemoryCleanActivity.launch(this);
          return;
        }
        CleanPermissions.setPermissionState(this, false);
        CompleteActivity.startWithTypeAndHint(this, StringCrypto.decrypt(""), false);
        return;
      case PIC_CLEAN:
        trackItemClick(item.getNeedTodo(), StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        getViewModel().setTodoPic(false);
        PictureScanningActivity.startWithPermissions(this);
        return;
      case NOTIFI_CLEAN:
        // Stores the current time in milliseconds before navigating; this is the only entry that
        // writes a preference.
        PrefsUtils.putPreference(this, StringCrypto.decrypt(""), System.currentTimeMillis());
        trackItemClick(item.getNeedTodo(), StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        NotificationActivity.start(this);
        return;
      case VIRUS_SCANNER:
        trackItemClick(item.getNeedTodo(), StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        getViewModel().setTodoVirus(false);
        VirusScanningActivity.launchScanning(this);
        return;
      // Types with no case do nothing and record no click.
      default:
    }
  }

  public final void trackItemClick(boolean needTodo, String todoEventName, String doneEventName) {
    // Every event is sent under the APP_CLICK event name; only the element name changes, chosen by
    // needTodo.
    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), !needTodo ? doneEventName : todoEventName);
  }

  public final TextView getTxtTitle() {
    TextView textView = this.txtTitle;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
      throw null;
    }
    return textView;
  }

  public final RecyclerView getRecyclerView() {
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException(StringCrypto.decrypt(""));
      throw null;
    }
    return recyclerView;
  }

  public final CleanMoreViewModel getViewModel() {
    return (CleanMoreViewModel) this.viewModelLazy.getValue();
  }

  @Override
  public void onBackPressed() {
    // Tracked before super, so the event is recorded before the activity finishes.
    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
    super.onBackPressed();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Starts a new instance with no extras; a null context is rejected with a Kotlin exception
     * before startActivity is reached.
     */
    public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, StringCrypto.decrypt(""));
      context.startActivity(new Intent(context, CleanMoreActivity.class));
    }
  }
}
