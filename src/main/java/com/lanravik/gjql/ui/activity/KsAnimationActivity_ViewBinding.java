package com.lanravik.gjql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

import app.core.StringCrypto;

public class KsAnimationActivity_ViewBinding implements Unbinder
{

    public KsAnimationActivity_ViewBinding(KsAnimationActivity target, View view)
    {
        target.cleanAnimation = Utils.findRequiredViewAsType(view, 2131361894, StringCrypto.decrypt(""), LottieAnimationView.class);
    }

    @Override
    public void unbind()
    {
    }
}
