/*
 * Shows a list of security suggestions and feature shortcuts that depends on which permissions the
 * device currently grants. onResume reads five permission flags into fields. buildEntries turns
 * each missing permission into a suggestion item and each granted one into a shortcut item.
 * refreshRiskView then sizes the header from the suggestion count, and the adapter receives the
 * rebuilt sections. Taps arrive as EventBus PairEvents on the main thread. onSecurityItemClick
 * either opens another screen or starts a permission request, and the request's failure dialog
 * comes from one of the create…Dialog factories. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy.
 */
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
import com.lanravik.gjql.R;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

import lib.app.base.state.permission.PermissionRequestState;
import app.core.StringCrypto;
import app.device.DeviceInfo;
import app.security.list.SecurityEntryAdapter;
import app.util.PrefsUtils;
import app.feature.pair.PairEvent;
import app.cleaner.core.ui.view.ViewUtils;
import lib.dynamic.dialog.param.DialogParamBuilder;
import lib.dynamic.dialog.param.item.text.TextParam;
import app.permission.request.Permissions;
import app.permission.PermissionUtils;
import lib.dynamic.permission.dialog.PermissionDialogs;
import app.permission.request.option.RequestMode;
import app.permission.request.builder.PermissionBuilder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in plain fields that onResume rewrites on every return to the foreground, so
 * nothing here survives a rebuild except what the permission checks report again.
 */
public class SecurityActivity extends AppCompatActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null before that call, so
     * no method that touches them may run earlier.
     */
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
    /**
     * Created empty in setupRecyclerView during onCreate; onResume still null-checks it before
     * handing over the rebuilt sections.
     */
    public SecurityEntryAdapter adapter;
    /**
     * Replaced by a new list on each buildEntries call and cleared and nulled in onDestroy; it
     * holds the REPAIR, USE and ADS sections in display order.
     */
    public List<SecurityEntryUiModel> securityEntries;
    /**
     * Its size is the risk count shown in the header, so any item added here also raises the
     * number and hides the done star.
     */
    public List<SecurityEntryItemUiModel> suggestItems;
    /**
     * Permission flags refreshed at each onResume; in buildEntries a false value adds a suggestion
     * item, and for the first two flags a true value adds a shortcut item instead.
     */
    public boolean wxAuthorized;
    public boolean appListGranted;
    public boolean notificationEnabled;
    public boolean overlayEnabled;
    public boolean opsEnabled;

    /**
     * Opens this screen with a plain explicit intent and no extras, so all state comes from the
     * permission checks in onResume.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SecurityActivity.class));
    }

    /**
     * The toolbar back arrow goes through the same path as the system back button.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Picks one of two header states from the risk count. With zero risks the count text gets a
     * fixed decrypted string, the second background image is shown, the subtitle is hidden but
     * keeps its space, and the title uses the primary text color. Otherwise the count is formatted
     * into a decrypted template and the title turns white. Because getRiskCount returns a float,
     * MessageFormat applies number formatting to it, so 3.0f is written as 3 and not as 3.0.
     */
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
            // 风险数文案为空时没有可加样式的首字
            if (styledText.length() > 0) {
                // All three spans cover only index 0 to 1, so only the first character is
                // enlarged, recolored and bolded. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // either edge from taking on the style.
                styledText.setSpan(new AbsoluteSizeSpan(ViewUtils.getDimensionPixelSize(this, R.dimen.text_size_4)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor(StringCrypto.decrypt(""))), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            riskCountText.setText(styledText);
            // Lets any clickable spans in the header text react to touches; without a movement
            // method such spans would be drawn but would never fire.
            riskCountText.setMovementMethod(LinkMovementMethod.getInstance());
            riskCountSubtitle.setVisibility(View.VISIBLE);
            titleView = toolbarTitle;
            titleColorRes = R.color.white;
        }
        // Both branches only choose the view and color resource, so the title color is applied
        // once here.
        titleView.setTextColor(ContextCompat.getColor(this, titleColorRes));
    }

    /**
     * Reads suggestItems through getRiskCount, so it must run after buildEntries. Called earlier,
     * the list is null, the count is 0, and the screen wrongly shows the done star.
     */
    public final void refreshRiskView() {
        ViewUtils.setVisibility(riskDoneStar, getRiskCount() == 0 ? View.VISIBLE : View.GONE);
        updateRiskHeader();
    }

    /**
     * Only delegates to setupRecyclerView; onCreate calls it before the first onResume so that the
     * adapter exists when entries are handed over.
     */
    public final void initRecyclerView() {
        setupRecyclerView();
    }

    /**
     * Rebuilds every section from the current flags. Suggestions are appended in a fixed order:
     * storage, app list, overlay, notification, then ops. For example, with storage granted, every
     * other flag false and a known manufacturer, the result is four suggestions, one USE_WX
     * shortcut and three sections (repair, use, ads), and a risk count of 4.
     */
    public final void buildEntries() {
        securityEntries = new LinkedList<>();

        // The REPAIR section collects suggestions for permissions that are not yet granted; its
        // item list is set at the end of this block.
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
            // This item needs both a manufacturer match and a false ops flag. On other devices it
            // never appears, whatever opsEnabled holds.
            suggestItems.add(new SecurityEntryItemUiModel(R.mipmap.ic_pixel_ic, StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OPS));
        }
        suggestEntry.setItemUiModelList(suggestItems);

        // The USE section gets shortcuts only for the storage and app-list flags, each shown when
        // its permission is already granted. The other three flags never add a shortcut here.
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

        // A section with no items is left out, so with every permission granted the suggestion
        // section disappears. The ADS section is always appended last.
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

    /**
     * Setting the item animator to null turns off change animations, which keeps the list from
     * flickering when onResume swaps in a new section list. The adapter starts with no data.
     */
    public final void setupRecyclerView() {
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new SecurityEntryAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns 0 when suggestItems is null, which is the case before the first buildEntries, and
     * also when it is empty; otherwise it returns the item count as a float. Callers compare the
     * result with 0.
     */
    public final float getRiskCount() {
        return this.suggestItems != null && !this.suggestItems.isEmpty() ? this.suggestItems.size() : 0;
    }

    /**
     * setContentView must come before ButterKnife.bind, because binding looks up the views in the
     * inflated layout. EventBus registration and the RecyclerView setup come before the first
     * onResume, so taps and entries have a receiver.
     */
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

    /**
     * Unregistering stops item-click events from reaching a destroyed activity. The entry list is
     * cleared only when it holds items and is left as is when empty.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (this.securityEntries != null && !this.securityEntries.isEmpty()) {
            this.securityEntries.clear();
            this.securityEntries = null;
        }
        super.onDestroy();
    }

    /**
     * The checks run on every resume, so a permission the user grants in system settings shows up
     * as soon as they come back. The order is fixed: the flags feed buildEntries, buildEntries
     * feeds the header, and only then does the adapter get the sections.
     */
    @Override
    public void onResume() {
        super.onResume();
        PermissionUtils.isAccessibilityServiceEnabled(this, IAccessibilityService.class);
        this.wxAuthorized = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        this.appListGranted = PermissionUtils.hasAppListPermission(this);
        this.notificationEnabled = PermissionUtils.isNotificationListenerEnabled(this);
        // The overlay check is made only from API 23 up; on earlier versions the flag is forced to
        // true, so the overlay suggestion never appears there.
        this.overlayEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PermissionUtils.canDrawOverlays(this) : true;
        this.opsEnabled = PermissionUtils.isBatteryOptimizationEnabled(this);
        buildEntries();
        refreshRiskView();
        if (this.adapter != null) {
            this.adapter.setEntries(this.securityEntries);
        }
    }

    /**
     * Handles only events whose index is 10021; all others are ignored. Before dispatching, it
     * writes false to a preference under a decrypted key and returns early if the pair carries no
     * item type. Shortcut types log a click and open their screen. Suggestion types log a click
     * and build a permission request with RequestMode.NONE, no settings guide, no rationale,
     * CustomizePermissionActivity and request code 7, with a failure dialog from the matching
     * factory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onSecurityItemClick(PairEvent<SecurityEntryItemUiModel.SecurityEntryItemType, Integer> event) {
        if (event.getIndex() == 10021) {
            PrefsUtils.putPreference(this, StringCrypto.decrypt(""), false);
            SecurityEntryItemUiModel.SecurityEntryItemType itemType = event.getValue().first;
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
                    // The shared requesting flag is set before the request and cleared in both the
                    // granted and the denied callback. If neither callback runs, the flag stays
                    // true.
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionBuilder overlayRequest = Permissions.with(this);
                    overlayRequest.setMode(RequestMode.NONE);
                    overlayRequest.setPermissions(StringCrypto.decrypt(""));
                    overlayRequest.setShowSettingsGuide(false);
                    overlayRequest.setShowRationale(false);
                    overlayRequest.setPermissionActivity(CustomizePermissionActivity.class);
                    overlayRequest.setRequestCode(7);
                    overlayRequest.failedDialog((lstFailedRequest) -> createOverlayDialog(lstFailedRequest));
                    overlayRequest.onGranted((lstGrantedRequest) -> PermissionRequestState.setRequesting(false));
                    overlayRequest.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    overlayRequest.request();
                    return;
                case SUGGEST_NOTI:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionBuilder notificationRequest = Permissions.with(this);
                    notificationRequest.setMode(RequestMode.NONE);
                    notificationRequest.setPermissions(StringCrypto.decrypt(""));
                    notificationRequest.setShowSettingsGuide(false);
                    notificationRequest.setShowRationale(false);
                    notificationRequest.setPermissionActivity(CustomizePermissionActivity.class);
                    notificationRequest.setRequestCode(7);
                    notificationRequest.failedDialog((lstFailedRequest) -> createNotificationDialog(lstFailedRequest));
                    notificationRequest.onGranted((lstGrantedRequest) -> PermissionRequestState.setRequesting(false));
                    notificationRequest.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    notificationRequest.request();
                    return;
                case SUGGEST_OPS:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionBuilder opsRequest = Permissions.with(this);
                    opsRequest.setMode(RequestMode.NONE);
                    opsRequest.setPermissions(StringCrypto.decrypt(""));
                    opsRequest.setShowSettingsGuide(false);
                    opsRequest.setShowRationale(false);
                    opsRequest.setPermissionActivity(CustomizePermissionActivity.class);
                    opsRequest.setRequestCode(7);
                    opsRequest.failedDialog((lstFailedRequest) -> createOpsDialog(lstFailedRequest));
                    opsRequest.onGranted((lstGrantedRequest) -> PermissionRequestState.setRequesting(false));
                    opsRequest.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    opsRequest.request();
                    return;
                case SUGGEST_LOCKER:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionBuilder lockerRequest = Permissions.with(this);
                    lockerRequest.setPermissions(StringCrypto.decrypt(""));
                    lockerRequest.setMode(RequestMode.NONE);
                    lockerRequest.setShowSettingsGuide(false);
                    lockerRequest.setShowRationale(false);
                    lockerRequest.setPermissionActivity(CustomizePermissionActivity.class);
                    lockerRequest.setRequestCode(7);
                    lockerRequest.failedDialog((lstFailedRequest) -> createLockerDialog(lstFailedRequest));
                    lockerRequest.onGranted((lstGrantedRequest) -> PermissionRequestState.setRequesting(false));
                    lockerRequest.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    lockerRequest.request();
                    return;
                case SUGGEST_FIREWALL:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionBuilder builder = Permissions.with(this);
                    // Unlike the other suggestion types, this one asks for an accessibility
                    // service by class instead of a permission string, with the same
                    // failure-dialog and flag handling.
                    builder.accessibilityService(IAccessibilityService.class);
                    builder.setMode(RequestMode.NONE);
                    builder.setPermissionActivity(CustomizePermissionActivity.class);
                    builder.setRequestCode(7);
                    builder.setShowSettingsGuide(false);
                    builder.setShowRationale(false);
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
                    NotificationActivity.start(this);
                    return;
                case SUGGEST_APP_LIST:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionBuilder appListRequest = Permissions.with(this);
                    appListRequest.setMode(RequestMode.NONE);
                    appListRequest.setPermissions(StringCrypto.decrypt(""));
                    appListRequest.setShowSettingsGuide(false);
                    appListRequest.setShowRationale(false);
                    appListRequest.setPermissionActivity(CustomizePermissionActivity.class);
                    appListRequest.setRequestCode(7);
                    appListRequest.failedDialog((lstFailedRequest) -> createAppListDialog(lstFailedRequest));
                    appListRequest.onGranted((lstGrantedRequest) -> PermissionRequestState.setRequesting(false));
                    appListRequest.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    appListRequest.request();
                    return;
                case SUGGEST_STORAGE:
                    PermissionRequestState.setRequesting(true);
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
                    PermissionBuilder storageRequest = Permissions.with(this);
                    storageRequest.setMode(RequestMode.NONE);
                    storageRequest.setPermissions(StringCrypto.decrypt(""));
                    storageRequest.setPermissionActivity(CustomizePermissionActivity.class);
                    storageRequest.setRequestCode(7);
                    storageRequest.failedDialog((lstFailedRequest) -> createStorageDialog(lstFailedRequest));
                    storageRequest.setShowSettingsGuide(false);
                    storageRequest.setShowRationale(false);
                    // A storage grant also posts a PairEvent so that other subscribers can react,
                    // on top of clearing the requesting flag.
                    storageRequest.onGranted((lstGrantedRequest) -> {
                        PermissionRequestState.setRequesting(false);
                        EventBus.getDefault().post(new PairEvent<>(1015, new Pair<>(1, 1)));
                    });
                    storageRequest.onDenied((users) -> PermissionRequestState.setRequesting(false));
                    storageRequest.request();
                    return;
                // Any item type not listed above is silently ignored.
                default:
            }
        }
    }

    /**
     * Each dialog factory builds a single text parameter from decrypted text and a TextParam, then
     * shows it under permission_dialog_title. The list of failed requests is accepted but not
     * read.
     */
    private DynamicDialogFragment createOverlayDialog(List lstFailedRequest) {
        DialogParamBuilder paramBuilder = DialogParamBuilder.create();
        paramBuilder.add(StringCrypto.decrypt(""), new TextParam(2, 7, null));
        return PermissionDialogs.build(this, R.string.permission_dialog_title, paramBuilder);
    }

    /**
     * Uses the same TextParam values as the overlay and storage factories.
     */
    private DynamicDialogFragment createLockerDialog(List lstFailedRequest) {
        DialogParamBuilder paramBuilder = DialogParamBuilder.create();
        paramBuilder.add(StringCrypto.decrypt(""), new TextParam(2, 7, null));
        return PermissionDialogs.build(this, R.string.permission_dialog_title, paramBuilder);
    }

    /**
     * The same as the other factories except for its TextParam values.
     */
    private DynamicDialogFragment createOpsDialog(List lstFailedRequest) {
        DialogParamBuilder paramBuilder = DialogParamBuilder.create();
        paramBuilder.add(StringCrypto.decrypt(""), new TextParam(2, 10, null));
        return PermissionDialogs.build(this, R.string.permission_dialog_title, paramBuilder);
    }

    /**
     * Like the other factories, it builds a dialog that differs from them only in its TextParam
     * values.
     */
    private DynamicDialogFragment createNotificationDialog(List lstFailedRequest) {
        DialogParamBuilder paramBuilder = DialogParamBuilder.create();
        paramBuilder.add(StringCrypto.decrypt(""), new TextParam(2, 9, null));
        return PermissionDialogs.build(this, R.string.permission_dialog_title, paramBuilder);
    }

    /**
     * The only factory whose TextParam starts at 0; the permission request that uses it is the
     * accessibility-service one.
     */
    private DynamicDialogFragment createFirewallDialog(List lstFailedRequest) {
        DialogParamBuilder paramBuilder = DialogParamBuilder.create();
        paramBuilder.add(StringCrypto.decrypt(""), new TextParam(0, 5, null));
        return PermissionDialogs.build(this, R.string.permission_dialog_title, paramBuilder);
    }

    /**
     * Its TextParam values match those of the overlay and locker factories.
     */
    private DynamicDialogFragment createStorageDialog(List lstFailedRequest) {
        DialogParamBuilder paramBuilder = DialogParamBuilder.create();
        paramBuilder.add(StringCrypto.decrypt(""), new TextParam(2, 7, null));
        return PermissionDialogs.build(this, R.string.permission_dialog_title, paramBuilder);
    }

    /**
     * Its TextParam values are not used by any other factory here.
     */
    private DynamicDialogFragment createAppListDialog(List lstFailedRequest) {
        DialogParamBuilder paramBuilder = DialogParamBuilder.create();
        paramBuilder.add(StringCrypto.decrypt(""), new TextParam(2, 12, null));
        return PermissionDialogs.build(this, R.string.permission_dialog_title, paramBuilder);
    }

    /**
     * Window flags are set before super.onStart. From API 23 the layout extends under the status
     * bar and the status bar icons are drawn dark. From API 21 the status bar is made transparent,
     * so on API 21 and 22 only the transparent color applies, without the layout flags.
     */
    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        super.onStart();
    }
}
