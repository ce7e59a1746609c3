/*
 * Scan screen backed by WechatFileScanner. A static entry point requests a permission and opens
 * the screen only once it is granted, after which the base class runs the scan. This class sets
 * the title, status text and header background, tracks delete and row clicks, opens
 * WXCleanActivity for a tapped directory, cancels the scanner's tasks on destroy and posts event
 * 1051 on back.
 */
package com.lanravik.gjql.ui.activity.im;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.ui.activity.permission.CustomizePermissionActivity;

import lib.app.base.state.permission.PermissionRequestState;
import app.core.StringCrypto;
import app.clean.scan.WechatFileScanner;
import app.feature.pair.PairEvent;
import app.permission.request.Permissions;
import app.permission.request.builder.PermissionBuilder;
import app.permission.request.option.RequestMode;

import org.greenrobot.eventbus.EventBus;

public class WXScanActivity extends IMScanActivity {

    /**
     * Does nothing unless context is a FragmentActivity; whether the permission is granted or
     * denied, the shared requesting state is cleared.
     */
    public static void checkPermissionAndScan(Context context) {
        if (context instanceof FragmentActivity) {
            PermissionBuilder permissionBuild = Permissions.with((FragmentActivity) context);
            permissionBuild.setMode(RequestMode.NONE);
            permissionBuild.setPermissions(StringCrypto.decode(""));
            permissionBuild.setShowRationale(false);
            permissionBuild.setShowSettingsGuide(false);
            permissionBuild.setPermissionActivity(CustomizePermissionActivity.class);
            permissionBuild.setRequestCode(6);
            permissionBuild.onGranted(permissions -> {
                PermissionRequestState.setRequesting(false);
                Intent intent = new Intent(context, WXScanActivity.class);
                context.startActivity(intent);
            });
            permissionBuild.onDenied(permissions -> {
                PermissionRequestState.setRequesting(false);
            });
            permissionBuild.request();
        }
    }

    @Override
    public void initViews() {
        // Must run before super.initViews, which starts the scan.
        this.setTitleText(this.getString(R.string.wechat_clean));
        this.scanningText.setText(R.string.wechat_scan_status);
        this.topLayout.setBackground(ContextCompat.getDrawable(this, R.mipmap.wechat_top_bg));
        super.initViews();
    }

    @Override
    public void onDeleteStart() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decode(""));
        this.onScanStart();
    }

    @Override
    public void onItemSelected() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decode(""));
    }

    @Override
    public void initCleaner() {
        // Uses the same singleton that WXCleanActivity cancels when it is destroyed.
        this.cleaner = WechatFileScanner.getInstance();
    }

    public final void onScanStart() {

    }

    @Override
    public void onDestroy() {
        // Guards the case where initViews never ran and cleaner was never set.
        if (this.cleaner != null) {
            this.cleaner.cancelTasks();
        }
        super.onDestroy();
    }

    @Override
    public void openCleanPage(String dir) {
        WXCleanActivity.start(this, dir);
    }

    @Override
    public void onBackPressed() {
        // Event 1051 with the pair (1, 1) is posted on every back press, even when the base class
        // keeps the screen open because a scan is still running.
        EventBus.getDefault().post(new PairEvent<>(1051, new Pair<>(1, 1)));
        super.onBackPressed();
    }
}
