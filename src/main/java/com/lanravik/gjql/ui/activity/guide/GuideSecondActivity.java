/*
 * Shows the same full-screen guide layout as GuideFirstActivity but with the second animation.
 * Closing it by button or back key records a click event, sets RESULT_OK and stores a true boolean
 * preference before finishing; it has no start method of its own.
 */
package com.lanravik.gjql.ui.activity.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;

import app.core.StringCrypto;
import app.util.PrefsUtils;

public class GuideSecondActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, like every window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        AppCompatImageView ivAnimation = findViewById(R.id.iv_animation);
        ivAnimation.setImageResource(R.mipmap.second_animation);
        // The close button reuses onBackPressed so both exits run the same steps.
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decode(""));
        // Setting the result before super.onBackPressed finishes the screen makes the caller
        // receive RESULT_OK rather than a cancel.
        setResult(Activity.RESULT_OK);
        PrefsUtils.putPreference(this, StringCrypto.decode(""), true);
        super.onBackPressed();
    }
}
