/*
 * Shows scanned files in two tabs backed by a pager: the first tab totals CleanupScanner's
 * all-files and APK lists, and the second its cache and residual lists. initViews registers with
 * EventBus and builds both lists. setupTabs then creates a custom view per tab showing the summed
 * size and links tab selection and page swipes both ways. PairEvents keep the sizes current: index
 * 4009 subtracts a given size from a tab's total, and index 4010 sets a tab's size to zero.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.core.StringCrypto;
import app.adapter.PictureCleanPagerAdapter;
import app.cleaner.core.base.BaseActivity;
import app.clean.scan.CleanupScanner;
import app.util.FileUtils;
import app.feature.pair.PairEvent;

import androidx.viewpager.widget.PagerAdapter;

import org.greenrobot.eventbus.ThreadMode;

public class PictureCleanActivity extends BaseActivity {

    @BindView(R.id.app_clean_tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.app_clean_view_pager)
    public ViewPager viewPager;

    public PagerAdapter pagerAdapter;
    /**
     * Both lists are new lists filled in initViews from the scanner's lists; onFileDeleted re-sums
     * them rather than changing them.
     */
    public List<File> pictureFiles;
    public List<File> otherFiles;


    public static void start(Context context) {
        Intent intent = new Intent(context, PictureCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so events still arrive while the activity
        // is stopped.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        showIcon();
        setTitleText(getString(R.string.picture));
        //init data
        LinkedList<File> allFiles = CleanupScanner.getInstance().getAllFiles();
        LinkedList<File> apkFiles = CleanupScanner.getInstance().getApkFiles();
        LinkedList<File> cacheFiles = CleanupScanner.getInstance().getCacheFiles();
        LinkedList<File> residualFiles = CleanupScanner.getInstance().getResidualFiles();
        pictureFiles = new ArrayList<>();
        pictureFiles.addAll(allFiles);
        pictureFiles.addAll(apkFiles);
        this.otherFiles = new ArrayList<>();
        this.otherFiles.addAll(cacheFiles);
        this.otherFiles.addAll(residualFiles);


        setupTabs();
        onTabsInitialized();
    }

    private void setupTabs() {
        // Builds two tabs: index 0 labelled with the summed size of pictureFiles, index 1 with
        // that of otherFiles, each in short uppercase form.
        for (int i = 0; i < 2; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.app_clean_tab_layout, null);
            TextView typeText = tabView.findViewById(R.id.item_file_type_text);
            TextView sizeText = tabView.findViewById(R.id.item_file_type_value_text);

            switch (i) {
                case 0:
                    typeText.setText(StringCrypto.decrypt(""));
                    sizeText.setText(Formatter.formatShortFileSize(this, FileUtils.sumFileSizes(pictureFiles)).toUpperCase());
                    break;
                case 1:
                    typeText.setText(StringCrypto.decrypt(""));
                    sizeText.setText(Formatter.formatShortFileSize(this, FileUtils.sumFileSizes(otherFiles)).toUpperCase());
                    break;
                case 2:
                    typeText.setText(StringCrypto.decrypt(""));
                    break;
                case 3:
                    typeText.setText(StringCrypto.decrypt(""));
                    break;
                default:
                    break;
            }
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }

        String rootToken = StringCrypto.decrypt("");
        // The tab count passed in is 2, matching the tabs just added.
        pagerAdapter = new PictureCleanPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), rootToken);
        viewPager.setAdapter(pagerAdapter);

        // Keeps every page except the current one alive: with 2 pages the limit is 1, and with a
        // single page it stays at 1.
        int pageLimit = 1;
        if (pagerAdapter.getCount() > 1) {
            pageLimit = pagerAdapter.getCount() - 1;
        }
        viewPager.setOffscreenPageLimit(pageLimit);
        // This listener moves the tab indicator when the user swipes; the tab listener below moves
        // the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onFileDeleted(PairEvent messageEvent) {
        // The event value pairs a tab position with a size to subtract, and the total is
        // recomputed from the files each time. Example: position 1, otherFiles summing 10,000,000
        // and 4,000,000 subtracted shows 6,000,000 in short form.
        if (messageEvent.getIndex() == 4009) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
            androidx.core.util.Pair pair = messageEvent.getValue();
            int position = (Integer) pair.first;
            Long subtractSize = (Long) pair.second;
            if (tabLayout != null) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                if (tabAt != null) {
                    TextView sizeText = tabAt.getCustomView().findViewById(R.id.item_file_type_value_text);
                    if (sizeText != null) {
                        List<File> sumLists = null;
                        switch (position) {
                            case 0:
                                sumLists = pictureFiles;
                                break;
                            case 1:
                                sumLists = otherFiles;
                                break;
                            default:
                                // Positions other than 0 and 1 throw, since only those two tabs
                                // have size lists.
                                throw new IllegalArgumentException(MessageFormat.format(
                                        StringCrypto.decrypt(""), position
                                ));
                        }
                        long currentSize = FileUtils.sumFileSizes(sumLists) - subtractSize;
                        sizeText.setText(Formatter.formatShortFileSize(this, currentSize).toUpperCase());
                    }
                }
            }

        }


        // Sets the tab's size label to zero without touching the file lists.
        if (messageEvent.getIndex() == 4010) {
            androidx.core.util.Pair pair = messageEvent.getValue();
            int position = (Integer) pair.first;
            if (tabLayout != null) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                if (tabAt != null) {
                    TextView sizeText = tabAt.getCustomView().findViewById(R.id.item_file_type_value_text);
                    sizeText.setText(Formatter.formatShortFileSize(this, 0L).toUpperCase());
                }
            }


        }
    }

    // Intentionally empty hook, run once the tabs are set up.
    public final void onTabsInitialized() {
    }
}
