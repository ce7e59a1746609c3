/*
 * Makes the status bar transparent for every subclass, after BaseActivity.onCreate has already
 * built the layout and called initViews.
 */
package app.base;

import android.os.Bundle;

import app.base.util.StatusBarHelper;
import app.cleaner.core.base.BaseActivity;

/**
 * 透明状态栏的页面基类
 */
public abstract class TransparentStatusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTransparentStatusBar(this);
    }
}
