/*
 * Wires AppManagerActivity's annotated fields and its click handler to views inside the given
 * source view. Each findRequiredViewAsType looks up an id and casts the view to the listed type,
 * throwing if the view is missing. So all five fields are set once this constructor returns.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

public class AppManagerActivity_ViewBinding implements Unbinder {
  public AppManagerActivity_ViewBinding(final AppManagerActivity target, View source) {
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.app_cleaner_tablayout, StringCrypto.decrypt(""), TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.app_cleaner_viewPager, StringCrypto.decrypt(""), ViewPager.class);
    target.mPermissionLayout = Utils.findRequiredViewAsType(source, R.id.appmanage_LinearLayout, StringCrypto.decrypt(""), LinearLayout.class);
    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.layout_RelativeLayout, StringCrypto.decrypt(""), RelativeLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.facebook_ad_container, StringCrypto.decrypt(""), RelativeLayout.class);
    // The appmanage_ok view gets a debouncing listener, so a quick second tap is dropped and
    // clickPermission does not start two requests.
    Utils.findRequiredView(source, R.id.appmanage_ok, StringCrypto.decrypt("")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPermission();
      }
    });
  }

  /**
   * This binding keeps no references of its own, so there is nothing to release here.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
