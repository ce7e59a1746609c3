package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.StringCrypto;

public class CompleteActivity_ViewBinding implements Unbinder {
    public CompleteActivity_ViewBinding(CompleteActivity completeActivity, View view) {
        completeActivity.parentTitle = Utils.findRequiredViewAsType(view, 2131362582, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.topIcon = Utils.findRequiredViewAsType(view, 2131362924, StringCrypto.decrypt(""), AppCompatImageView.class);
        completeActivity.topTitle = Utils.findRequiredViewAsType(view, 2131362927, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.topContent = Utils.findRequiredViewAsType(view, 2131362923, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.contentIcon = Utils.findRequiredViewAsType(view, 2131362053, StringCrypto.decrypt(""), AppCompatImageView.class);
        completeActivity.contentTitle = Utils.findRequiredViewAsType(view, 2131362057, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.contentText = Utils.findRequiredViewAsType(view, 2131362056, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.adsLayout = Utils.findRequiredViewAsType(view, 2131361880, StringCrypto.decrypt(""), RelativeLayout.class);
        View againWifiView = Utils.findRequiredView(view, 2131361881, StringCrypto.decrypt(""));
        completeActivity.againWifiLayout = Utils.castView(againWifiView, 2131361881, StringCrypto.decrypt(""), LinearLayout.class);
        againWifiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                completeActivity.againWifi();
            }
        });
        View backView = Utils.findRequiredView(view, 2131361916, StringCrypto.decrypt(""));
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                completeActivity.back();
            }
        });
        View contentBtnView = Utils.findRequiredView(view, 2131362052, StringCrypto.decrypt(""));
        contentBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                completeActivity.contentBtn();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
