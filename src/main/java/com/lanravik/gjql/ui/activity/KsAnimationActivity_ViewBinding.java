/*
 * Binds the view with id ks_clean_animation into KsAnimationActivity.cleanAnimation, requiring it
 * to exist under view and be a LottieAnimationView; unbind does nothing.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;

import com.lanravik.gjql.R;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

import app.core.StringCrypto;

public class KsAnimationActivity_ViewBinding implements Unbinder
{

    public KsAnimationActivity_ViewBinding(KsAnimationActivity target, View view)
    {
        target.cleanAnimation = Utils.findRequiredViewAsType(view, R.id.ks_clean_animation, StringCrypto.decrypt(""), LottieAnimationView.class);
    }

    @Override
    public void unbind()
    {
    }
}
