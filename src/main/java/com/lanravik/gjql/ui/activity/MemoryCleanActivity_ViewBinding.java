/*
 * Assigns MemoryCleanActivity's three bound fields by finding each required view in source by id
 * and casting it to the field's type. A missing or mistyped view makes Utils throw with the
 * decrypted description. unbind does nothing, so the fields stay set.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

public class MemoryCleanActivity_ViewBinding implements Unbinder {

    public MemoryCleanActivity_ViewBinding(MemoryCleanActivity target, View source) {
        target.exhaustAnimationView = Utils. findRequiredViewAsType(source, R.id.lav_exhaust, StringCrypto.decrypt(""), LottieAnimationView.class);
        target.currentMemoryText = Utils. findRequiredViewAsType(source, R.id.tv_mem_percent, StringCrypto.decrypt(""), TextView.class);
        target.airplaneImageView = Utils. findRequiredViewAsType(source, R.id.iv_airplane, StringCrypto.decrypt(""), ImageView.class);}

    @Override
    public void unbind() {
    }
}
