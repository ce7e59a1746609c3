package com.lanravik.gjql.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

import k.b.c;

public class PictureCleanActivity_ViewBinding implements Unbinder {
    public PictureCleanActivity_ViewBinding(PictureCleanActivity activity, View view) {
        activity.tabLayout = c.c(view, R.id.app_clean_tab_layout, StringCrypto.decrypt(""), TabLayout.class);
        activity.viewPager = c.c(view, R.id.app_clean_view_pager, StringCrypto.decrypt(""), ViewPager.class);
    }
}
