/*
 * Binds the Lottie animation view into the activity by id and throws when it is missing or has
 * another type; unbind releases nothing.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

public class TikTokAnimationActivity_ViewBinding implements Unbinder {
  public TikTokAnimationActivity_ViewBinding(TikTokAnimationActivity target, View source) {
    target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.clean_animation, StringCrypto.decrypt(""), LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
