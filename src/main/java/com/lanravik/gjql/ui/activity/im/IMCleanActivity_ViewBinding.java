/*
 * Binds the tab strip and the pager of IMCleanActivity from a root view, using ButterKnife's
 * required lookups, which throw when an id is missing or its view has the wrong type.
 */
package com.lanravik.gjql.ui.activity.im;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

public class IMCleanActivity_ViewBinding implements Unbinder {

    public IMCleanActivity_ViewBinding(final IMCleanActivity target, final View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, StringCrypto.decode(""), TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, StringCrypto.decode(""), ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
