/*
 * Connects CompleteActivity's fields and click handlers to views in its inflated layout.
 * ButterKnife.bind in the activity builds this class with the activity and its root view. The
 * constructor looks up each required id, casts the view to the field's type and assigns it. It
 * then attaches debounced click listeners that forward to againWifi, back and contentBtn.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanravik.gjql.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.StringCrypto;

public class CompleteActivity_ViewBinding implements Unbinder {
    public CompleteActivity_ViewBinding(CompleteActivity completeActivity, View view) {
        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // a layout that drops one of these ids fails at bind time rather than later.
        completeActivity.parentTitle = Utils.findRequiredViewAsType(view, R.id.complete_parent_title, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.topIcon = Utils.findRequiredViewAsType(view, R.id.complete_top_icon, StringCrypto.decrypt(""), AppCompatImageView.class);
        completeActivity.topTitle = Utils.findRequiredViewAsType(view, R.id.complete_top_title, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.topContent = Utils.findRequiredViewAsType(view, R.id.complete_top_content, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.contentIcon = Utils.findRequiredViewAsType(view, R.id.complete_content_icon, StringCrypto.decrypt(""), AppCompatImageView.class);
        completeActivity.contentTitle = Utils.findRequiredViewAsType(view, R.id.complete_content_title, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.contentText = Utils.findRequiredViewAsType(view, R.id.complete_content_text, StringCrypto.decrypt(""), AppCompatTextView.class);
        completeActivity.adsLayout = Utils.findRequiredViewAsType(view, R.id.complete_ads_layout, StringCrypto.decrypt(""), RelativeLayout.class);
        // This view is looked up once, then both stored in the field and given the click listener.
        View againWifiView = Utils.findRequiredView(view, R.id.complete_again_wifi, StringCrypto.decrypt(""));
        completeActivity.againWifiLayout = Utils.castView(againWifiView, R.id.complete_again_wifi, StringCrypto.decrypt(""), LinearLayout.class);
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // starts the next screen only once.
        againWifiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                completeActivity.againWifi();
            }
        });
        // The back and content button views are only wired for clicks and are not stored on the
        // activity.
        View backView = Utils.findRequiredView(view, R.id.complete_back, StringCrypto.decrypt(""));
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                completeActivity.back();
            }
        });
        View contentBtnView = Utils.findRequiredView(view, R.id.complete_content_btn, StringCrypto.decrypt(""));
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
