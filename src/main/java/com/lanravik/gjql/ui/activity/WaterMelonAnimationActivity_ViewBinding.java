/*
 * Wires WaterMelonAnimationActivity's two views: the constructor finds the Lottie animation view
 * and the size label under the given root view and stores them straight into the activity's public
 * fields, failing if either is absent.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

public class WaterMelonAnimationActivity_ViewBinding implements Unbinder {

    public WaterMelonAnimationActivity_ViewBinding(WaterMelonAnimationActivity activity, View view) {
        activity.cleanAnimation = Utils.findRequiredViewAsType(view, R.id.clean_animation, StringCrypto.decrypt(""), LottieAnimationView.class);
        activity.totalSize = Utils.findRequiredViewAsType(view, R.id.total_size, StringCrypto.decrypt(""), TextView.class);
    }

    @Override
    public void unbind() {
    }

}
