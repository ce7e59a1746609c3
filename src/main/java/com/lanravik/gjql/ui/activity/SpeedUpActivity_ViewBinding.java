/*
 * Binds the fourteen views SpeedUpActivity uses: the Lottie result view, a state text, and an
 * icon, a text and an enclosing row for each of four steps. Every lookup uses
 * findRequiredViewAsType, which finds and casts the view and throws when it is absent or of
 * another type, so the layout must contain all fourteen ids. No click listeners are attached and
 * unbind does nothing.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

public class SpeedUpActivity_ViewBinding implements Unbinder {
  public SpeedUpActivity_ViewBinding(SpeedUpActivity target, View source) {

    // The third argument is a decrypted description that ButterKnife puts into the error message
    // if the lookup fails.
    target.wifiSpeedResultAnimationView = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_animation_view, StringCrypto.decrypt(""), LottieAnimationView.class);
    target.tvWifiSpeedUpState = Utils.findRequiredViewAsType(source, R.id.tv_wifi_speed_up_state, StringCrypto.decrypt(""), TextView.class);
    // The icons bound here are the ones initViews rotates; the row views let it hide a whole step
    // at once.
    target.ivCleanMemory = Utils.findRequiredViewAsType(source, R.id.iv_clean_memory, StringCrypto.decrypt(""), ImageView.class);
    target.ivWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.iv_wifi_signal_enhancement, StringCrypto.decrypt(""), ImageView.class);
    target.ivAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.iv_acceleration_channel, StringCrypto.decrypt(""), ImageView.class);
    target.tvCleanMemory = Utils.findRequiredViewAsType(source, R.id.tv_clean_memory, StringCrypto.decrypt(""), TextView.class);
    target.llCleanMemory = Utils.findRequiredViewAsType(source, R.id.ll_clean_memory, StringCrypto.decrypt(""), LinearLayout.class);
    target.tvWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.tv_wifi_signal_enhancement, StringCrypto.decrypt(""), TextView.class);
    target.llWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.ll_wifi_signal_enhancement, StringCrypto.decrypt(""), LinearLayout.class);
    target.tvAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.tv_acceleration_channel, StringCrypto.decrypt(""), TextView.class);
    target.llAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.ll_acceleration_channel, StringCrypto.decrypt(""), LinearLayout.class);
    target.ivDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.iv_double_channel_booster, StringCrypto.decrypt(""), ImageView.class);
    target.tvDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.tv_double_channel_booster, StringCrypto.decrypt(""), TextView.class);
    // This row is the one initViews hides in the wifi mode and shows otherwise.
    target.llDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.ll_double_channel_booster, StringCrypto.decrypt(""), LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
