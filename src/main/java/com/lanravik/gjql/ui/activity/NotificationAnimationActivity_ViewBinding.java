/*
 * Finds the required Lottie view by id and stores it in NotificationAnimationActivity's
 * cleanAnimation field; a missing or mistyped view makes the lookup fail rather than leave the
 * field null.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

import butterknife.internal.Utils;

public class NotificationAnimationActivity_ViewBinding implements Unbinder {
    public NotificationAnimationActivity_ViewBinding(NotificationAnimationActivity activity, View view) {
        activity.cleanAnimation = Utils.findRequiredViewAsType(view, R.id.app_notification_clean_animation, StringCrypto.decrypt(""), LottieAnimationView.class);

    }

    @Override
    public void unbind() {
    }
}
