/*
 * Binds the required LottieAnimationView with id cleanarmor_animation into cleanAnimation,
 * throwing if the view is absent. unbind has nothing to release.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

public class BatteryAnimationActivity_ViewBinding implements Unbinder {
  public BatteryAnimationActivity_ViewBinding(BatteryAnimationActivity target, View source) {
    target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.cleanarmor_animation, StringCrypto.decrypt(""), LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
