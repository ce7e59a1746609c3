package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.TextView;

import app.core.StringCrypto;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import k.b.c;

public class CPUCoolActivity_ViewBinding implements Unbinder {
    public CPUCoolActivity_ViewBinding(CPUCoolActivity target, View source) {
        target.windmillAnimView = c.c(source, R.id.anim_windmill, StringCrypto.decrypt(""), LottieAnimationView.class);
        target.thermometerAnimView = c.c(source, R.id.anim_thermometer, StringCrypto.decrypt(""), LottieAnimationView.class);
        target.textTemperature = c.c(source, R.id.text_temperature, StringCrypto.decrypt(""), TextView.class);
    }

}
