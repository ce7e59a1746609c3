/*
 * Connects BatteryAppListActivity's five annotated views and two click handlers to the given
 * source view. Each lookup is required, so a missing id throws before any field is used. The
 * target parameter is final because the anonymous listeners keep it and call back into it on each
 * click.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;

public class BatteryAppListActivity_ViewBinding implements Unbinder {
  public BatteryAppListActivity_ViewBinding(final BatteryAppListActivity target, View source) {
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.batteryappmanage, StringCrypto.decrypt(""), LinearLayout.class);
    target.mNoApp = Utils.findRequiredViewAsType(source, R.id.batteryappmanage_noapp, StringCrypto.decrypt(""), TextView.class);
    target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.batteryappmanage_title_totalapp, StringCrypto.decrypt(""), TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.batteryappmanage_list, StringCrypto.decrypt(""), LRecyclerView.class);
    target.mICheckBox = Utils.findRequiredViewAsType(source, R.id.batteryappmanage_bottom_check, StringCrypto.decrypt(""), ImageView.class);
    // Both buttons use debouncing listeners, so a rapid double tap triggers selectClick or
    // uninstall only once.
    Utils.findRequiredView(source, R.id.btn_select_all, StringCrypto.decrypt("")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectClick();
      }
    });
    Utils.findRequiredView(source, R.id.batteryappmanage_bottom_uninstall, StringCrypto.decrypt("")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uninstall();
      }
    });
  }

  /**
   * This binding holds nothing itself, so unbind has nothing to clear.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
