/*
 * Runs the app's three-tab home screen. onCreate binds the views, registers for EventBus events
 * and builds a ViewPager of home, toolbox and me fragments. The pager is linked to a TabLayout
 * whose tabs get custom icon-and-title views. The tab selection listener swaps icons, text colours
 * and the toolbar title, and the third tab's red dot depends on a stored timestamp checked against
 * a 30-minute window. Each onStart recolours the status bar and refreshes the security icon from a
 * combined permission check, and onResume shows or hides a tip from a stored flag. An event with
 * index 1051 triggers the guide check, and back returns to the first tab before leaving.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.aixin.sl.activity.ToolBoxFragment;
import com.google.android.material.tabs.TabLayout;
import com.lanravik.adsstatebaidupit.temp.IAccessibilityService;
import com.lanravik.gjql.R;
import com.lanravik.gjql.adstate.GlobalAdsControl;
import com.lanravik.gjql.service.NotificationCleanListener;
import com.lanravik.gjql.ui.activity.guide.GuideFirstActivity;
import com.lanravik.gjql.ui.activity.security.SecurityActivity;
import com.lanravik.gjql.ui.fragment.MainFragment;
import com.lanravik.gjql.ui.fragment.MeFragment;
import com.lanravik.gjql.views.viewpager.NoAnimationViewPager;

import app.ads.state.config.TimeFeatures;
import app.permission.PermissionUtils;
import app.contract.PrivacyCallback;
import app.core.StringCrypto;
import app.adapter.FragmentTabAdapter;
import app.util.DateUtils;
import app.util.FeatureHelper;
import app.util.PackageUtils;
import app.util.PrefsUtils;
import app.feature.pair.PairEvent;
import app.feature.meta.MetaDataReader;
import app.cleaner.core.ui.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页界面
 */
public class MainActivity extends AppCompatActivity implements PrivacyCallback {

    /**
     * Title string ids indexed by tab position; filled in setupViewPager and read by createTabView
     * and the tab listener, so they must exist before any tab view is built.
     */
    public int[] tabTitleIds;
    /**
     * Icon resources for unselected tabs, in the same position order as tabTitleIds and
     * selectedIcons.
     */
    public int[] unselectedIcons;
    public int[] selectedIcons;
    /**
     * Adapter over the three page fragments; created in setupViewPager and checked for null in
     * onEvent.
     */
    public FragmentTabAdapter pagerAdapter;

    @BindView(R.id.main_vp)
    public NoAnimationViewPager mViewPager;

    @BindView(R.id.main_tab)
    public TabLayout mTabLayout;

    @BindView(R.id.txt_tip_device)
    public TextView numTip;

    @BindView(R.id.security_warning)
    public LottieAnimationView securityWarning;

    @BindView(R.id.security_no_warning)
    public AppCompatImageView securityNoWarning;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        // Binding must come before initContent, because initContent and the methods it calls use
        // the bound toolbar, pager and tab layout.
        ButterKnife.bind(this);
        initContent();
        GlobalAdsControl.INSTANCE.showAdsIfAllowed(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate so no further events are delivered to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 元数据匹配且早于指定时间时，返回键不退出
        if (!StringCrypto.decrypt("").equals(MetaDataReader.readMetaData(this, StringCrypto.decrypt("")))
                || System.currentTimeMillis() >= 1635602400000L) {
            // The activity finishes when the manifest metadata value differs from the expected
            // string or the current time has reached the fixed epoch-millisecond cutoff. In the
            // other case the press is swallowed, because super.onBackPressed is never called.
            exitApp();
        }
    }

    /**
     * 检查用户是否打开使用指引
     */
    public final void checkGuide() {
        // The guide is started only when FeatureHelper reports it as not yet shown; this runs from
        // onEvent for index 1051, not at startup.
        boolean isOpen = FeatureHelper.isGuideShown(this);
        if (!isOpen) {
            GuideFirstActivity.start(this);
        }
    }

    /**
     * 初始化应用信息及Activity事件监听
     */
    public final void initContent() {
        // The toolbar becomes the action bar first, but tab selection later writes its text into
        // toolbarTitle rather than the action bar title.
        setSupportActionBar(toolbar);

        //检查未通过时，重新注册 NotificationCleanListener
        if (!PackageUtils.isNotificationListenerEnabled(this)) {
            PackageUtils.restartComponent(this, NotificationCleanListener.class);
        }

        PackageUtils.seedIgnoreList(this);

        //导航栏初始化
        setupTabs();
        //标签点击事件监听
        setupTabListener();
        //首次进入或跨天时，重置偏好数据
        initPreferences();
    }

    /**
     * 点击安全状态图标，打开安全检测界面
     */
    @OnClick({R.id.security_warning, R.id.security_no_warning})
    public void onClick(View view) {
        // Both security icons are wired to this method by the view binding, so the clicked view is
        // ignored and either icon opens the same screen.
        SecurityActivity.start(this);
    }

    /**
     * Both PrivacyCallback responses have empty bodies, so agreeing or disagreeing changes nothing
     * on this screen.
     */
    @Override
    public void onAgree() {
    }

    @Override
    public void onDisagree() {
    }

    /**
     * 退出应用
     */
    public final void exitApp() {
        // Only this activity is finished; other activities in the task are left as they are.
        finish();
    }

    @Deprecated
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act: request code 3100 opens RubbishActivity and 3101 opens the
        // Wi-Fi speed scanner, while other codes or cancelled results do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3100:
                    RubbishActivity.open(this);
                    break;
                case 3101:
                    WifiSpeedScannerActivity.start(this);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Boolean preference that defaults to true, so the tip stays visible until the key is
        // stored as false; it is read on every resume so a change made on another screen shows on
        // return.
        boolean isShow = (boolean) PrefsUtils.getPreference(
                this, StringCrypto.decrypt(""),
                true);
        numTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        // Window flags are set before super.onStart. From API 23, fullscreen layout lets content
        // draw under the transparent status bar and the light flag gives dark status icons. On API
        // 21 and 22 only the transparent colour is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onStart();
        // Permissions can change while the user is in system settings, so the security icon is
        // refreshed on every start rather than once.
        updateSecurityStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairEvent event) {
        if (event.getIndex() == 110021) {
            if (null != mViewPager && null != pagerAdapter) {
                int count = pagerAdapter.getCount();
                for (int i = 0; i < count - 1; i++) {
                }
            }
        }

        // Index 1051 is the only event value here that reaches checkGuide.
        if (event.getIndex() == 1051) {
            checkGuide();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On any tab but the first, back jumps to tab 0 and returns without calling super, so the
        // default back handling does not start for that key press. Only back on tab 0 goes on
        // toward onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void initPreferences() {
        // A stored time of 0 means the key was never written. The reset runs on that first launch
        // or when the stored time is not today, re-reading the same key for the day check. It sets
        // five keys to the current time, one to 0 and two to true.
        long time = (long) PrefsUtils.getPreference(
                this, StringCrypto.decrypt(""), 0L);
        if (time == 0 || !DateUtils.isToday((long) PrefsUtils.getPreference(
                this, StringCrypto.decrypt(""), 0L))) {
            PrefsUtils.putPreference(
                    this, StringCrypto.decrypt(""), System.currentTimeMillis());
            PrefsUtils.putPreference(
                    this, StringCrypto.decrypt(""), System.currentTimeMillis());
            PrefsUtils.putPreference(
                    this, StringCrypto.decrypt(""), System.currentTimeMillis());
            PrefsUtils.putPreference(
                    this, StringCrypto.decrypt(""), System.currentTimeMillis());
            PrefsUtils.putPreference(
                    this, StringCrypto.decrypt(""), System.currentTimeMillis());
            PrefsUtils.putPreference(
                    this, StringCrypto.decrypt(""), 0);
            PrefsUtils.putPreference(
                    this, StringCrypto.decrypt(""), true);
            PrefsUtils.putPreference(
                    this, StringCrypto.decrypt(""), true);
        }
    }

    /**
     * Builds one tab view from view_main_tab. position indexes the icon and title arrays, so it
     * must be 0 to 2 and setupViewPager must already have run. showRedDot controls only the
     * red_device dot.
     */
    public View createTabView(final int position, boolean selected, boolean showRedDot) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_main_tab, null);
        ImageView icon = view.findViewById(R.id.tab_icon);
        TextView title = view.findViewById(R.id.tab_title);
        ImageView redDot = view.findViewById(R.id.red_device);
        int[] icons = selected ? selectedIcons : unselectedIcons;
        icon.setImageResource(icons[position]);
        title.setText(this.getString(tabTitleIds[position]));
        title.setTextColor(getResources().getColor(selected ? R.color.main_tab_text_selected : R.color.main_tab_text_normal));
        redDot.setVisibility(showRedDot ? View.VISIBLE : View.GONE);
        return view;
    }

    public final void setupTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // getCustomView is not null here, because setupTabs gives every tab a custom view
                // before this listener is added. An unselected tab returns to its normal icon and
                // text colour.
                ImageView tabIcon = tab.getCustomView().findViewById(R.id.tab_icon);
                tabIcon.setImageResource(unselectedIcons[position]);
                TextView title = tab.getCustomView().findViewById(R.id.tab_title);
                title.setTextColor(getResources().getColor(R.color.main_tab_text_normal));

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                // Position 0 shows the app name in the toolbar; the other tabs show their own tab
                // title.
                toolbarTitle.setText(MainActivity.this.getString(position == 0 ? R.string.app_name : tabTitleIds[position]));

                ImageView icon = tab.getCustomView().findViewById(R.id.tab_icon);
                icon.setImageResource(selectedIcons[position]);
                TextView title = tab.getCustomView().findViewById(R.id.tab_title);
                title.setTextColor(getResources().getColor(R.color.main_tab_text_selected));

                // Selecting the third tab hides its red dot and stores the current time under an
                // encrypted key.
                if (position == 2) {
                    tab.getCustomView().findViewById(R.id.red_device).setVisibility(View.GONE);
                    PrefsUtils.putPreference(
                            MainActivity.this, StringCrypto.decrypt(""),
                            System.currentTimeMillis());
                }
            }
        });
    }

    public final void setupViewPager() {
        // The three arrays and the three fragments share positions: 0 is home, 1 is toolbox and 2
        // is me. Changing one list without the others breaks indexing in createTabView and the tab
        // listener.
        tabTitleIds = new int[]{R.string.tab_home, R.string.tab_toolbox, R.string.tab_me};
        unselectedIcons = new int[]{R.mipmap.tab_home_normal, R.mipmap.tab_tool_normal, R.mipmap.tab_me_normal};
        selectedIcons = new int[]{R.mipmap.tab_home_selected, R.mipmap.tab_tool_selected, R.mipmap.tab_me_selected};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new ToolBoxFragment());
        fragments.add(new MeFragment());
        pagerAdapter
                = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so the tab count equals the
        // fragment count before setupTabs adds the custom views.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public final void setupTabs() {
        //初始化页卡
        setupViewPager();

        // A missing value reads as 0, which makes the time difference huge. show is true only when
        // the stored time is less than 30 minutes old. For example, 10 minutes ago gives no dot
        // and 40 minutes ago gives a dot on tab 2. Only tab 0 starts selected.
        long time = (long) PrefsUtils.getPreference(
                this, StringCrypto.decrypt(""),
                0L);
        boolean show = System.currentTimeMillis() - time < TimeUnit.MINUTES.toMillis(30);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(createTabView(i, i == 0, i == 2 && !show));
        }

        mViewPager.setOffscreenPageLimit(-1);

    }

    public final boolean hasAllPermissions() {
        // All six checks are evaluated on every call, and on API levels below 23 write-settings
        // counts as granted. The result is true only when every one of the six holds.
        boolean enableAccess = PermissionUtils.isAccessibilityServiceEnabled(this,
                IAccessibilityService.class);
        boolean hasUsageStats = PermissionUtils.hasPermissions(this, TimeFeatures.PERMISSIONS);
        boolean enableNotification = PermissionUtils.isNotificationListenerEnabled(this);

        boolean canDrawOverlay = PermissionUtils.canDrawOverlays(this);
        boolean canWriteSettings = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canWriteSettings = PermissionUtils.canWriteSettings(this);
        }

        boolean enableBatteryOptimization = PermissionUtils.isBatteryOptimizationEnabled(this);

        return enableAccess && hasUsageStats && canWriteSettings && enableNotification
                && canDrawOverlay && enableBatteryOptimization;
    }

    public final void updateSecurityStatus() {
        // Any missing permission shows the animated warning and hides the OK icon. When all are
        // granted, the warning is hidden and its animation stopped, and the OK drawable is shown.
        if (!hasAllPermissions()) {
            ViewUtils.setVisibility(securityWarning, View.VISIBLE);
            ViewUtils.setVisibility(securityNoWarning, View.GONE);
        } else {
            ViewUtils.setVisibility(securityWarning, View.GONE);
            securityWarning.cancelAnimation();
            ViewUtils.setVisibility(securityNoWarning, View.VISIBLE);
            securityNoWarning.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_security_ok));
        }
    }

}
