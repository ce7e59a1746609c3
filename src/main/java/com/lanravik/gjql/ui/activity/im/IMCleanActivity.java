/*
 * Abstract base for a tabbed file-cleaning screen. It adds four fixed tabs, hands their count to a
 * CleanPagerAdapter along with a subclass-chosen tab type and a filter string read from the
 * launching intent, and keeps the tab strip and the pager in step in both directions. Subclasses
 * supply getTabType plus their own title and teardown; setupTabs needs tabLayout and viewPager to
 * be bound already.
 */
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

    /**
     * Intent extra key that setupTabs reads the filter string from.
     */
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
        // Without an intent no tabs or adapter are created, and pagerAdapter stays null.
        if (intent != null) {
            setupTabs(intent);
        }
    }

    /**
     * Passed unchanged to CleanPagerAdapter; each subclass shown returns a fixed value, 0 or 1.
     */
    public abstract int getTabType();

    public final void setupTabs(final Intent intent) {
        // Null when the extra is absent; it is handed on to the adapter as is.
        final String filterData = intent.getStringExtra(EXTRA_KEY);
        final TabLayout.Tab pictureTab = tabLayout.newTab();
        pictureTab.setText(R.string.picture);
        tabLayout.addTab(pictureTab);
        final TabLayout.Tab videoTab = tabLayout.newTab();
        videoTab.setText(R.string.dairy_video);
        tabLayout.addTab(videoTab);
        final TabLayout.Tab voiceTab = tabLayout.newTab();
        voiceTab.setText(R.string.deep_music);
        tabLayout.addTab(voiceTab);
        final TabLayout.Tab otherTab = tabLayout.newTab();
        otherTab.setText(R.string.appbackup_other);
        tabLayout.addTab(otherTab);
        // The page count comes from the tab count, so the adapter has one page per tab added
        // above.
        this.pagerAdapter = new CleanPagerAdapter(this.getSupportFragmentManager(), this.tabLayout.getTabCount(), this.getTabType(), filterData);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Keep every tab page in memory
        this.viewPager.setOffscreenPageLimit((this.pagerAdapter.getCount() > 1) ? (this.pagerAdapter.getCount() - 1) : 1);
        // Swipes move the tab selection here, and the tab listener below moves the pager when a
        // tab is tapped, so each follows the other.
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
