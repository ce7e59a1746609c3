/*
 * Finds the required tab layout and view pager by id and assigns them to PictureCleanActivity's
 * fields. Either lookup fails if its view is missing or has another type, so setupTabs can use
 * both fields without null checks.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

import butterknife.internal.Utils;

public class PictureCleanActivity_ViewBinding implements Unbinder {
    public PictureCleanActivity_ViewBinding(PictureCleanActivity activity, View view) {
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.app_clean_tab_layout, StringCrypto.decrypt(""), TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.app_clean_view_pager, StringCrypto.decrypt(""), ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
