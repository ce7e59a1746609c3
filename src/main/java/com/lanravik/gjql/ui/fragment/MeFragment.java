/*
 * Shows the "me" page: a counter that holds either a fixed text or the number of days since
 * install, plus taps leading to feedback, legal web pages, the app's system settings entry and a
 * security page. refreshDisplay picks the counter text at init and again whenever the page becomes
 * visible. The user-info and ad hooks have empty bodies. It registers with EventBus in initView
 * and unregisters in onDestroy.
 */
package com.lanravik.gjql.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.R;
import com.lanravik.gjql.base.BaseFragment;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.ui.activity.FeedbackActivity;
import com.lanravik.gjql.ui.activity.WebViewActivity;
import com.lanravik.gjql.ui.activity.security.SecurityActivity;

import app.privacy.TermsUrls;
import app.core.StringCrypto;
import app.util.PrefsUtils;
import app.cleaner.SizeFormatter;
import app.feature.pair.PairEvent;
import app.feature.meta.MetaDataReader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {
    /**
     * Counter text set by refreshDisplay.
     */
    @BindView(R.id.tv_num)
    public TextView tvNum;
    /**
     * It is not drawn into here; setUserVisibleHint only checks that it is non-null.
     */
    @BindView(R.id.mAdsLayout)
    public RelativeLayout mAdsLayout;
    @BindView(R.id.ll_user_permission)
    public View llUserPermission;

    /**
     * refreshDisplay runs last so the counter is filled on first display.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        setupUserInfo();
        setupAds();
        refreshDisplay();
    }

    /** 用户基础数据，占位 */
    public final void setupUserInfo() {
    }

    /** 广告区域，占位 */
    public final void setupAds() {
    }

    /** 条件满足时显示固定文本，否则显示安装天数 */
    public final void refreshDisplay() {
        // The fixed text is used only when a meta-data value matches and the current time is
        // before a fixed millisecond constant; otherwise the ad hook and the install-day count
        // run.
        boolean metaMatched = StringCrypto.decrypt("").equals(MetaDataReader.readMetaData(requireContext(), StringCrypto.decrypt("")));
        boolean haveContractOver = System.currentTimeMillis() < 1635602400000L;
        if (metaMatched && haveContractOver) {
            tvNum.setText(StringCrypto.decrypt(""));
        } else {
            showAds();
            showInstallDays();
        }
    }

    /** 安装天数 */
    public final void showInstallDays() {

        try {
            Context context = requireContext().getApplicationContext();
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            // Integer division truncates whole days, so 36 hours gives 1 and 20 hours gives 0.
            long days = (System.currentTimeMillis() - firstInstallTime) / 1000 / 60 / 60 / 24;
            // Zero is raised to 1, so the count starts at 1 on the install day.
            if (days == 0) days = 1;
            if (days < 10) tvNum.setText(String.valueOf(days));
            if (days >= 10) tvNum.setText(String.valueOf(days));
        } catch (Exception e) {

        }

    }

    /** 广告，占位 */
    public final void showAds() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fra_me;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairEvent event) {
        if (event.getIndex() == 1011) {
            SizeFormatter.formatSize((Long) PrefsUtils.getPreference(getActivity(), StringCrypto.decrypt(""), 0L));
        }
    }

    /**
     * The mAdsLayout check acts as the bound-views test, because it is bound together with tvNum,
     * which refreshDisplay writes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null && mAdsLayout != null) {
            try {
                refreshDisplay();
                setupUserInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These handlers are wired by MeFragment_ViewBinding, one listener per view.
     */
    @OnClick
    public void feedClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
        openActivity(FeedbackActivity.class);
    }

    @OnClick
    public void settingClick() {
        WebViewActivity.start(requireContext(), TermsUrls.getPrivacyUrl(requireContext()), StringCrypto.decrypt(""));
    }

    @OnClick
    public void rightClick() {
        WebViewActivity.start(requireContext(), TermsUrls.getRightsUrl(requireContext()), StringCrypto.decrypt(""));
    }

    @OnClick
    public void userClick() {
        WebViewActivity.start(requireContext(), TermsUrls.getUserUrl(requireContext()),StringCrypto.decrypt(""));
    }

    @OnClick
    public void userPermissionClick() {
        try {
            // Builds a data intent for this package's own URI. The catch covers both a missing
            // activity and a detached fragment, where getActivity returns null.
            Intent intent = new Intent(StringCrypto.decrypt(""));
            Uri uri = Uri.fromParts(StringCrypto.decrypt(""), getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void permissionQuestion() {
        SecurityActivity.start(requireContext());

    }
}
