/*
 * Looks up the two Lottie views and the temperature text by id and stores them in
 * CPUCoolActivity's fields. findRequiredViewAsType throws if an id is missing or has the wrong
 * type. No click handlers are attached, and unbind is empty, so the references stay in place.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.TextView;

import app.core.StringCrypto;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import butterknife.internal.Utils;

public class CPUCoolActivity_ViewBinding implements Unbinder {
    public CPUCoolActivity_ViewBinding(CPUCoolActivity target, View source) {
        target.windmillAnimView = Utils.findRequiredViewAsType(source, R.id.anim_windmill, StringCrypto.decrypt(""), LottieAnimationView.class);
        target.thermometerAnimView = Utils.findRequiredViewAsType(source, R.id.anim_thermometer, StringCrypto.decrypt(""), LottieAnimationView.class);
        target.textTemperature = Utils.findRequiredViewAsType(source, R.id.text_temperature, StringCrypto.decrypt(""), TextView.class);
    }

    @Override
    public void unbind() {
    }
}
