package com.lanravik.gjql.ui.activity;

import android.os.Bundle;

import com.custom.permission.ui.LackPermissionActivity;

import app.core.StringCrypto;

public class DefaultPermissionActivity extends LackPermissionActivity {
    static {
        StringCrypto.decrypt("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558500);
        findViewById(2131362916).setOnClickListener(this::onClick);
        findViewById(2131361971).setOnClickListener(this::onClick);
    }
}
