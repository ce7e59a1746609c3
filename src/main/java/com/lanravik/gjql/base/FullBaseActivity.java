/*
 * Activity base that marks its window fullscreen in onCreate.
 */
package com.lanravik.gjql.base;

import android.os.Bundle;
import android.view.WindowManager;

import app.cleaner.core.base.BaseActivity;

/**
 * 全屏（隐藏状态栏）的页面基类
 */
public abstract class FullBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already on the window while the base
        // class runs its own creation.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
