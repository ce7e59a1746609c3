/*
 * Assigns the scanner activity's four views by resource id to its public fields; each lookup
 * throws if its view is missing or of the wrong type. No listeners are attached, so unbind has
 * nothing to release.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import butterknife.internal.Utils;

import app.core.StringCrypto;

public class WifiSpeedScannerActivity_ViewBinding implements Unbinder {
  public WifiSpeedScannerActivity_ViewBinding(WifiSpeedScannerActivity target, View view) {
    target.wifiSpeedAnimationView = Utils.findRequiredViewAsType(view, R.id.wifi_speed_animation_view, StringCrypto.decrypt(""), LottieAnimationView.class);
    target.tvWifiSpeedStateChecker = Utils.findRequiredViewAsType(view, R.id.tv_wifi_speed_state_checker, StringCrypto.decrypt(""), TextView.class);
    target.wifiScanText = Utils.findRequiredViewAsType(view, R.id.wifi_scan_text, StringCrypto.decrypt(""), TextView.class);
    target.wifiScanProgress = Utils.findRequiredViewAsType(view, R.id.wifi_scan_progress, StringCrypto.decrypt(""), ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
