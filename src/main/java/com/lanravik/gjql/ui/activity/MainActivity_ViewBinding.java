/*
 * Connects MainActivity's views to its public fields. The constructor looks up each required view
 * in source by id, casts it to the field's type and assigns it to target. Both security icons get
 * click listeners that forward to target.onClick. The decrypted strings are the descriptions
 * ButterKnife's Utils puts into the exception it throws when a view is missing or of the wrong
 * type.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.lanravik.gjql.R;
import com.lanravik.gjql.views.viewpager.NoAnimationViewPager;

import app.core.StringCrypto;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(
            final MainActivity target,
            View source) {
        target.mViewPager = Utils.findRequiredViewAsType(
                source, R.id.main_vp,
                StringCrypto.decrypt(""), NoAnimationViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(
                source, R.id.main_tab,
                StringCrypto.decrypt(""), TabLayout.class);
        // childView holds the warning icon for both the cast and its listener, then is reused for
        // the second icon.
        View childView = Utils.findRequiredView(
                source, R.id.security_warning, StringCrypto.decrypt(""));
        target.securityWarning = Utils.castView(
                childView, R.id.security_warning, StringCrypto.decrypt(""), LottieAnimationView.class);
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // reset has run on the main thread. A fast double tap therefore calls onClick once.
        childView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        childView = Utils.findRequiredView(
                source, R.id.security_no_warning, StringCrypto.decrypt(""));
        target.securityNoWarning = Utils.castView(
                childView, R.id.security_no_warning, StringCrypto.decrypt(""), AppCompatImageView.class);
        childView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(
                source, R.id.toolbar,
                StringCrypto.decrypt(""), Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(
                source, R.id.toolbar_title,
                StringCrypto.decrypt(""), TextView.class);
        target.numTip = Utils.findRequiredViewAsType(
                source, R.id.txt_tip_device,
                StringCrypto.decrypt(""), TextView.class);
    }

    /**
     * The body is empty, so the fields and click listeners stay attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
