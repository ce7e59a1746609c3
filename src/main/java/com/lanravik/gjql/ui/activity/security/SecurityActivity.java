package com.lanravik.gjql.ui.activity.security;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.lanravik.adsstatebaidupit.temp.IAccessibilityService;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.security.SecurityEntryItemUiModel;
import com.lanravik.gjql.model.security.SecurityEntryUiModel;
import com.lanravik.gjql.ui.activity.AppManagerActivity;
import com.lanravik.gjql.ui.activity.NotificationActivity;
import com.lanravik.gjql.ui.activity.PictureScanningActivity;
import com.lanravik.gjql.ui.activity.RubbishActivity;
import com.lanravik.gjql.ui.activity.im.WXScanActivity;
import com.lanravik.gjql.ui.activity.permission.CustomizePermissionActivity;
import com.tool.bmi.R;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

import lib.app.base.state.permission.PermissionRequestState;
import app.core.StringCrypto;
import app.device.DeviceInfo;
import app.security.list.SecurityEntryAdapter;
import app.util.PrefsUtils;
import app.feature.pair.Pair2;
import app.cleaner.core.ui.view.ViewUtils;
import lib.dynamic.dialog.param.DialogParamBuilder;
import lib.dynamic.dialog.param.item.text.TextParam;
import lib.dynamic.permission.PermissionRequests;
import lib.dynamic.permission.check.PermissionChecker;
import lib.dynamic.permission.dialog.PermissionDialogs;
import lib.dynamic.permission.guide.GuideType;
import lib.dynamic.permission.request.PermissionRequestBuilder;
import com.yanzhenjie.permission.runtime.Permission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityActivity extends AppCompatActivity {
    @BindView(R.id.top_bg)
    public AppCompatImageView mTopBg;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    public AppCompatImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.risk_count_text)
    public TextView riskCountText;
    @BindView(R.id.risk_count_subtitle)
    public TextView riskCountSubtitle;
    @BindView(R.id.risk_done_star)
    public ImageView riskDoneStar;
    public SecurityEntryAdapter adapter;
    public List<SecurityEntryUiModel> securityEntries;
    public List<SecurityEntryItemUiModel> suggestItems;
    public boolean wxAuthorized;
    public boolean appListGranted;
    public boolean notificationEnabled;
    public boolean overlayEnabled;
    public boolean opsEnabled;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SecurityActivity.class));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public final void updateRiskHeader() {
        TextView titleView;
        int titleColorRes;
        if (getRiskCount() == 0) {
            riskCountText.setText(StringCrypto.decrypt(""));
            mTopBg.setImageResource(R.mipmap.app_security_mobile_risk_top_bg2);
            riskCountSubtitle.setVisibility(View.INVISIBLE);
            titleView = toolbarTitle;
            titleColorRes = R.color.text_primary;
        } else {
            mTopBg.setImageResource(R.mipmap.app_security_mobile_risk_top_bg);
            String riskTemplate = MessageFormat.format(StringCrypto.decrypt(""), getRiskCount());
            SpannableStringBuilder styledText = SpannableStringBuilder.valueOf(riskTemplate);
            styledText.setSpan(new AbsoluteSizeSpan(ViewUtils.getDimensionSize(this, R.dimen.text_size_4)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor(StringCrypto.decrypt(""))), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            riskCountText.setText(styledText);
            riskCountText.setMovementMethod(LinkMovementMethod.getInstance());
            riskCountSubtitle.setVisibility(View.VISIBLE);
            titleView = toolbarTitle;
            titleColorRes = R.color.white;
        }
        titleView.setTextColor(ContextCompat.getColor(this, titleColorRes));
    }

    public final void refreshRiskView() {
        ViewUtils.setVisibility(riskDoneStar, getRiskCount() == 0 ? View.VISIBLE : View.GONE);
        updateRiskHeader();
    }

    public final void initRecyclerView() {
        setupRecyclerView();
    }

    public final void buildEntries() {
        securityEntries = new LinkedList<>();

        SecurityEntryUiModel suggestEntry = new SecurityEntryUiModel(StringCrypto.decrypt(""), SecurityEntryUiModel.SecurityEntryType.REPAIR);
        suggestItems = new LinkedList<>();
        // 隐私存储
        if (!wxAuthorized) {
            suggestItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_cloud, StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_STORAGE));
        }
        //应用管理
        if (!appListGranted) {
            suggestItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_settings, StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_APP_LIST));
        }
        //桌面悬浮权限
        if (!overlayEnabled) {
            suggestItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_base, StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OVRELAY));
        }
        //开启通知权限
        if (!notificationEnabled) {
            suggestItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_notifications_active, StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_NOTI));
        }
        //一些手机设备的权限
        if (DeviceInfo.isKnownManufacturer() && !opsEnabled) {
            suggestItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_pixel_ic, StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OPS));
        }
        suggestEntry.setItemUiModelList(suggestItems);

        SecurityEntryUiModel useEntry = new SecurityEntryUiModel(StringCrypto.decrypt(""), SecurityEntryUiModel.SecurityEntryType.USE);
        List<SecurityEntryItemUiModel> useItems = new LinkedList<>();
        if (wxAuthorized) {
            useItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_cloud_searching, StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.USE_WX));
        }
        if (appListGranted) {
            useItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_hint, StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.USE_APP_MANAGER));
        }
        useEntry.setItemUiModelList(useItems);

        if (!suggestEntry.getItemUiModelList().isEmpty()) {
            securityEntries.add(suggestEntry);
        }
        if (!useEntry.getItemUiModelList().isEmpty()) {
            securityEntries.add(useEntry);
        }
        securityEntries.add(new SecurityEntryUiModel(StringCrypto.decrypt(""), SecurityEntryUiModel.SecurityEntryType.ADS));
        // BI上报
        PageTrackUtils.trackElement(this, PageClickType.APP_WARNING.getEventName(), String.valueOf(suggestItems.size()));
    }

    public final void setupRecyclerView() {
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new SecurityEntryAdapter();
        recyclerView.setAdapter(adapter);
    }

    public final float getRiskCount() {
        return this.suggestItems != null && !this.suggestItems.isEmpty() ? this.suggestItems.size() : 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_layou);
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);

        this.toolbarTitle.setText(getString(R.string.security_title));
        EventBus.getDefault().register(this);
        initRecyclerView();
        this.toolbarBack.setOnClickListener((view) -> this.onBackClick(view));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (this.securityEntries != null && !this.securityEntries.isEmpty()) {
            this.securityEntries.clear();
            this.securityEntries = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        PermissionChecker.isAccessibilityEnabled(this, IAccessibilityService.class);
        this.wxAuthorized = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        this.appListGranted = PermissionChecker.hasAppListPermission(this);
        this.notificationEnabled = PermissionChecker.isNotificationEnabled(this);
        this.overlayEnabled = Build.VERSION.SDK_INT >= 23 ? PermissionChecker.canDrawOverlays(this) : true;
        this.opsEnabled = PermissionChecker.hasOpsPermission(this);
        buildEntries();
        refreshRiskView();
        if (this.adapter != null) {
            this.adapter.setEntries(this.securityEntries);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onSecurityItemClick(Pair2<SecurityEntryItemUiModel.SecurityEntryItemType, Integer> pair) {
        if (pair.getIndex() == 10021) {
            PrefsUtils.putPreference(this, StringCrypto.decrypt(""), false);
            SecurityEntryItemUiModel.SecurityEntryItemType itemType = pair.getValue().first;
            if (itemType == null) {
                return;
            }
            switch (itemType) {
                case USE_APP_MANAGER:
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    AppManagerActivity.start(this);
                    return;
                case USE_WX:
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    WXScanActivity.checkPermissionAndScan(this);
                    return;
                case SUGGEST_OVRELAY:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionRequestBuilder builder10 = PermissionRequests.with(this);
                    builder10.guideType(GuideType.NONE);
                    builder10.permission(StringCrypto.decrypt(""));
                    builder10.showGuide(false);
                    builder10.showRationale(false);
                    builder10.customPermissionActivity(CustomizePermissionActivity.class);
                    builder10.requestCode(7);
                    builder10.failedDialog((lstFailedRequest) -> createOverlayDialog(lstFailedRequest));
                    builder10.onGranted((lstGrantedRequest) -> PermissionRequestState.setRequesting(false));
                    builder10.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    builder10.request();
                    return;
                case SUGGEST_NOTI:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionRequestBuilder builder11 = PermissionRequests.with(this);
                    builder11.guideType(GuideType.NONE);
                    builder11.permission(StringCrypto.decrypt(""));
                    builder11.showGuide(false);
                    builder11.showRationale(false);
                    builder11.customPermissionActivity(CustomizePermissionActivity.class);
                    builder11.requestCode(7);
                    builder11.failedDialog((lstFailedRequest) -> createNotificationDialog(lstFailedRequest));
                    builder11.onGranted((lstGrantedRequest) -> PermissionRequestState.setRequesting(false));
                    builder11.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    builder11.request();
                    return;
                case SUGGEST_OPS:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionRequestBuilder builder13 = PermissionRequests.with(this);
                    builder13.guideType(GuideType.NONE);
                    builder13.permission(StringCrypto.decrypt(""));
                    builder13.showGuide(false);
                    builder13.showRationale(false);
                    builder13.customPermissionActivity(CustomizePermissionActivity.class);
                    builder13.requestCode(7);
                    builder13.failedDialog((lstFailedRequest) -> createOpsDialog(lstFailedRequest));
                    builder13.onGranted((lstGrantedRequest) -> PermissionRequestState.setRequesting(false));
                    builder13.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    builder13.request();
                    return;
                case SUGGEST_LOCKER:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionRequestBuilder builder9 = PermissionRequests.with(this);
                    builder9.permission(StringCrypto.decrypt(""));
                    builder9.guideType(GuideType.NONE);
                    builder9.showGuide(false);
                    builder9.showRationale(false);
                    builder9.customPermissionActivity(CustomizePermissionActivity.class);
                    builder9.requestCode(7);
                    builder9.failedDialog((lstFailedRequest) -> createLockerDialog(lstFailedRequest));
                    builder9.onGranted((lstGrantedRequest) -> PermissionRequestState.setRequesting(false));
                    builder9.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    builder9.request();
                    return;
                case SUGGEST_FIREWALL:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionRequestBuilder builder = PermissionRequests.with(this);
                    builder.accessibilityService(IAccessibilityService.class);
                    builder.guideType(GuideType.NONE);
                    builder.customPermissionActivity(CustomizePermissionActivity.class);
                    builder.requestCode(7);
                    builder.showGuide(false);
                    builder.showRationale(false);
                    builder.failedDialog((lstFailedRequest) -> createFirewallDialog(lstFailedRequest));
                    builder.onGranted((lstGrantedRequest) -> PermissionRequestState.setRequesting(false));
                    builder.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    builder.request();
                    return;

                case USE_PIC:
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PictureScanningActivity.startWithPermissions(this);
                    return;
                case USE_RUBBISH:
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    RubbishActivity.open(this);
                    return;
                case USE_NOTI_CLEAN:
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    NotificationActivity.start4(this);
                    return;
                case SUGGEST_APP_LIST:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionRequestBuilder builder12 = PermissionRequests.with(this);
                    builder12.guideType(GuideType.NONE);
                    builder12.permission(StringCrypto.decrypt(""));
                    builder12.showGuide(false);
                    builder12.showRationale(false);
                    builder12.customPermissionActivity(CustomizePermissionActivity.class);
                    builder12.requestCode(7);
                    builder12.failedDialog((lstFailedRequest) -> createAppListDialog(lstFailedRequest));
                    builder12.onGranted((lstGrantedRequest) -> PermissionRequestState.setRequesting(false));
                    builder12.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    builder12.request();
                    return;
                case SUGGEST_STORAGE:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionRequestBuilder builder8 = PermissionRequests.with(this);
                    builder8.guideType(GuideType.NONE);
                    builder8.permission(StringCrypto.decrypt(""));
                    builder8.customPermissionActivity(CustomizePermissionActivity.class);
                    builder8.requestCode(7);
                    builder8.failedDialog((lstFailedRequest) -> createStorageDialog(lstFailedRequest));
                    builder8.showGuide(false);
                    builder8.showRationale(false);
                    builder8.onGranted((lstGrantedRequest) -> {
                        PermissionRequestState.setRequesting(false);
                        EventBus.getDefault().post(new Pair2<>(1015, new Pair<>(1, 1)));
                    });
                    builder8.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    builder8.request();
                    return;
                default:
            }
        }
    }

    private DynamicDialogFragment createOverlayDialog(List lstFailedRequest) {
        DialogParamBuilder cParamBuilder = DialogParamBuilder.create();
        cParamBuilder.add(StringCrypto.decrypt(""), new TextParam(2, 7, null));
        return PermissionDialogs.build(this, 2131886533, cParamBuilder);
    }

    private DynamicDialogFragment createLockerDialog(List lstFailedRequest) {
        DialogParamBuilder cParamBuilder = DialogParamBuilder.create();
        cParamBuilder.add(StringCrypto.decrypt(""), new TextParam(2, 7, null));
        return PermissionDialogs.build(this, 2131886533, cParamBuilder);
    }

    private DynamicDialogFragment createOpsDialog(List lstFailedRequest) {
        DialogParamBuilder cParamBuilder = DialogParamBuilder.create();
        cParamBuilder.add(StringCrypto.decrypt(""), new TextParam(2, 10, null));
        return PermissionDialogs.build(this, 2131886533, cParamBuilder);
    }

    private DynamicDialogFragment createNotificationDialog(List lstFailedRequest) {
        DialogParamBuilder cParamBuilder = DialogParamBuilder.create();
        cParamBuilder.add(StringCrypto.decrypt(""), new TextParam(2, 9, null));
        return PermissionDialogs.build(this, 2131886533, cParamBuilder);
    }

    private DynamicDialogFragment createFirewallDialog(List lstFailedRequest) {
        DialogParamBuilder cParamBuilder = DialogParamBuilder.create();
        cParamBuilder.add(StringCrypto.decrypt(""), new TextParam(0, 5, null));
        return PermissionDialogs.build(this, 2131886533, cParamBuilder);
    }

    private DynamicDialogFragment createStorageDialog(List lstFailedRequest) {
        DialogParamBuilder cParamBuilder = DialogParamBuilder.create();
        cParamBuilder.add(StringCrypto.decrypt(""), new TextParam(2, 7, null));
        return PermissionDialogs.build(this, 2131886533, cParamBuilder);
    }

    private DynamicDialogFragment createAppListDialog(List lstFailedRequest) {
        DialogParamBuilder cParamBuilder = DialogParamBuilder.create();
        cParamBuilder.add(StringCrypto.decrypt(""), new TextParam(2, 12, null));
        return PermissionDialogs.build(this, 2131886533, cParamBuilder);
    }

    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT >= 23) {
                this.getWindow().getDecorView().setSystemUiVisibility(9216);
            }

            this.getWindow().setStatusBarColor(0);
        }

        super.onStart();
    }
}
