/*
 * Finds the Lottie view by id and stores it in cleanAnimation, where
 * FinishAnimationActivity.initViews attaches the listener that reacts when the animation ends.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;

import com.lanravik.gjql.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import app.core.StringCrypto;

public class FinishAnimationActivity_ViewBinding implements Unbinder {
    public FinishAnimationActivity_ViewBinding(FinishAnimationActivity target, View source) {
        target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.finish_animation_view, StringCrypto.decrypt(""), LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
