package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import k.b.b;
import k.b.c;

import app.core.StringCrypto;

public class CompleteActivity_ViewBinding implements Unbinder {
    public CompleteActivity_ViewBinding(CompleteActivity completeActivity, View view) {
        completeActivity.parentTitle = c.c(view, 2131362582, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.topIcon = c.c(view, 2131362924, StringCrypto.decrypt(""), AppCompatImageView.class);
        completeActivity.topTitle = c.c(view, 2131362927, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.topContent = c.c(view, 2131362923, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.contentIcon = c.c(view, 2131362053, StringCrypto.decrypt(""), AppCompatImageView.class);
        completeActivity.contentTitle = c.c(view, 2131362057, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.contentText = c.c(view, 2131362056, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.adsLayout = c.c(view, 2131361880, StringCrypto.decrypt(""), RelativeLayout.class);
        View againWifiView = c.b(view, 2131361881, StringCrypto.decrypt(""));
        completeActivity.againWifiLayout = c.a(againWifiView, 2131361881, StringCrypto.decrypt(""), LinearLayout.class);
        againWifiView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                completeActivity.againWifi();
            }
        });
        View backView = c.b(view, 2131361916, StringCrypto.decrypt(""));
        backView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                completeActivity.back();
            }
        });
        View contentBtnView = c.b(view, 2131362052, StringCrypto.decrypt(""));
        contentBtnView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                completeActivity.contentBtn();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
