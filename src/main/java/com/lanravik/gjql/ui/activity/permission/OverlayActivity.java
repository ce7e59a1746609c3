/*
 * Overlay-permission guide. checkOverlayPermission returns at once when overlays are already
 * allowed. Otherwise it launches this screen for a result, with SYSTEM_ALERT_WINDOW as the only
 * requested permission. The screen fills the shared guide layout with overlay texts, hands the
 * open button to the base class's own click handling and finishes on cancel.
 */
package com.lanravik.gjql.ui.activity.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.custom.permission.ui.LackPermissionActivity;
import com.lanravik.gjql.R;

import java.util.ArrayList;

import app.permission.PermissionUtils;

/**
 * 悬浮窗权限引导页，开启后返回 RESULT_OK
 */
public class OverlayActivity extends LackPermissionActivity {

    public static final int REQUEST_CODE = 3002;

    /**
     * 已有悬浮窗权限返回 true；否则打开引导页（结果回到 onActivityResult 的 3002）并返回 false
     */
    public static boolean checkOverlayPermission(Activity activity) {
        if (PermissionUtils.canDrawOverlays(activity)) {
            return true;
        }
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
        Intent intent = new Intent(activity, OverlayActivity.class);
        // The list travels under the base class's EXTRA_PERMISSIONS key.
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        ((TextView) findViewById(R.id.permission_guide_title)).setText(R.string.permission_overlay_title);
        ((TextView) findViewById(R.id.permission_guide_message)).setText(R.string.permission_overlay_message);
        // The activity itself is the listener, so this button runs LackPermissionActivity's
        // onClick.
        findViewById(R.id.permission_guide_open).setOnClickListener(this);
        findViewById(R.id.permission_guide_cancel).setOnClickListener(v -> finish());
    }
}
