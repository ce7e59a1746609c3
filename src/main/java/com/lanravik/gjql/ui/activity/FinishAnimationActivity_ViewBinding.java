package com.lanravik.gjql.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import app.core.StringCrypto;

public class FinishAnimationActivity_ViewBinding implements Unbinder {
    public FinishAnimationActivity_ViewBinding(FinishAnimationActivity target, View source) {
        target.cleanAnimation = Utils.findRequiredViewAsType(source, 2131362366, StringCrypto.decrypt(""), LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
