/*
 * Splash screen that reads a boolean extra from its launching intent in onCreate and then either
 * hands itself to GlobalAdsControl to show a splash ad or finishes at once. Through the PageRouter
 * contract it reports MainActivity as its activity class. In onStart it makes the status bar
 * transparent with light icons, then runs the normal start.
 */
package com.lanravik.gjql.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanravik.gjql.R;
import com.lanravik.gjql.adstate.GlobalAdsControl;

import app.core.StringCrypto;
import app.contract.PageRouter;

public class SplashActivity extends AppCompatActivity implements PageRouter {
    /**
     * Set in onCreate from the intent extra and false when that extra is absent.
     */
    public boolean finishRequested = false;

    @Override
    public Class<? extends Activity> getActivityClass() {
        return MainActivity.class;
    }

    /**
     * Called from onCreate after finishRequested has been read; a true flag skips the ad and
     * closes the screen.
     */
    public final void showAdOrFinish() {
        if (!finishRequested) {
            GlobalAdsControl.INSTANCE.showSplashAd(this);
        } else {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        finishRequested = getIntent().getBooleanExtra(StringCrypto.decrypt(""), false);
        showAdOrFinish();
    }

    @Override
    public void onStart() {
        // A status bar colour needs API 21 and the light-status-bar flag needs API 23, so on API
        // 21–22 only the colour changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onStart();
    }

}
