/*
 * Binds MeFragment's counter, ad container and permission row, and gives each tappable view a
 * DebouncingOnClickListener that forwards to one of the fragment's click methods. Debouncing
 * ignores a click that arrives while an earlier click is still being handled. unbind does nothing,
 * so the fields and listeners stay attached.
 */
package com.lanravik.gjql.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.gjql.R;

import app.core.StringCrypto;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Each required lookup throws if its view is missing from the layout. The permission row goes
     * to userPermissionClick, the feedback icon to feedClick, the setting icon to settingClick
     * (the privacy page), the rights icon to rightClick, the clause icon to userClick and the
     * question text to permissionQuestion.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, StringCrypto.decrypt(""), TextView.class);
        target.mAdsLayout = Utils.findRequiredViewAsType(source, R.id.mAdsLayout, StringCrypto.decrypt(""), RelativeLayout.class);
        View view;
        // Only this row is kept in a field; the other views are reached through the reused local
        // and just get listeners.
        view = Utils.findRequiredView(source, R.id.ll_user_permission, StringCrypto.decrypt(""));
        target.llUserPermission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.userPermissionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_feed, StringCrypto.decrypt(""));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.feedClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, StringCrypto.decrypt(""));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.settingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rights, StringCrypto.decrypt(""));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.rightClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clause, StringCrypto.decrypt(""));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.userClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_question, StringCrypto.decrypt(""));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.permissionQuestion();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
