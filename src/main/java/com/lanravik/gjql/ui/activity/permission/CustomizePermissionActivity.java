/*
 * Shows the shared guide layout with its default texts. The activity passes itself as the open
 * button's listener, so LackPermissionActivity's click handling takes over, and cancel just
 * finishes.
 */
package com.lanravik.gjql.ui.activity.permission;

import android.os.Bundle;

import com.custom.permission.ui.LackPermissionActivity;
import com.lanravik.gjql.R;

/**
 * 权限引导页：说明需要开启的权限，点击去开启打开系统设置，权限都开启后自动返回
 */
public class CustomizePermissionActivity extends LackPermissionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        findViewById(R.id.permission_guide_open).setOnClickListener(this);
        findViewById(R.id.permission_guide_cancel).setOnClickListener(v -> finish());
    }
}
