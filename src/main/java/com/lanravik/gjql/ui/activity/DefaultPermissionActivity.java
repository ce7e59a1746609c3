/*
 * Permission prompt screen built on LackPermissionActivity with its own layout. The open and close
 * buttons both route to the inherited onClick, which receives the clicked view.
 */
package com.lanravik.gjql.ui.activity;

import android.os.Bundle;

import com.lanravik.gjql.R;

import com.custom.permission.ui.LackPermissionActivity;

import app.core.StringCrypto;

public class DefaultPermissionActivity extends LackPermissionActivity {
    static {
        StringCrypto.decrypt("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_permission);
        // setContentView must run first; otherwise findViewById returns null for these ids.
        findViewById(R.id.default_permission_open).setOnClickListener(this::onClick);
        findViewById(R.id.default_permission_close).setOnClickListener(this::onClick);
    }
}
