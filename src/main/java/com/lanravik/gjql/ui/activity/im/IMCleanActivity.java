package com.lanravik.gjql.ui.activity.im;

import android.content.Intent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanravik.gjql.R;

import app.core.StringCrypto;
import app.adapter.CleanPagerAdapter;
import app.cleaner.core.base.BaseActivity;

public abstract class IMCleanActivity extends BaseActivity {

    public static final String EXTRA_KEY = StringCrypto.decode("");

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    public PagerAdapter pagerAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_im_clean;
    }

    @Override
    public void initViews() {
        showIcon();
        final Intent intent = getIntent();
        if (intent != null) {
            setupTabs(intent);
        }
    }

    public abstract int getTabType();

    public final void setupTabs(final Intent intent) {
        final String filterData = intent.getStringExtra(EXTRA_KEY);
        TabLayout tabLayout = this.tabLayout;
        final TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(R.string.picture);
        tabLayout.addTab(tab);
        TabLayout tabLayout2 = this.tabLayout;
        final TabLayout.Tab tab2 = tabLayout2.newTab();
        tab2.setText(R.string.dairy_video);
        tabLayout2.addTab(tab2);
        TabLayout tabLayout3 = this.tabLayout;
        final TabLayout.Tab tab3 = tabLayout3.newTab();
        tab3.setText(R.string.deep_music);
        tabLayout3.addTab(tab3);
        TabLayout tabLayout4 = this.tabLayout;
        final TabLayout.Tab tab4 = tabLayout4.newTab();
        tab4.setText(R.string.appbackup_other);
        tabLayout4.addTab(tab4);
        this.pagerAdapter = new CleanPagerAdapter(this.getSupportFragmentManager(), this.tabLayout.getTabCount(), this.getTabType(), filterData);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Keep every tab page in memory
        this.viewPager.setOffscreenPageLimit((this.pagerAdapter.getCount() > 1) ? (this.pagerAdapter.getCount() - 1) : 1);
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                IMCleanActivity.this.viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }
}
