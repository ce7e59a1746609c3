/*
 * Result screen that shows a stored byte count as formatted size text and makes the share control
 * pulse between full size and 80% scale. A share tap builds an intent from a decrypted action,
 * type and extra and wraps it in a system chooser.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.R;

import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.util.PrefsUtils;
import app.cleaner.SizeFormatter;

public class TikTokFinishActivity extends BaseActivity {
    @BindView(R.id.tv_big_title)
    public TextView bigTitle;
    @BindView(R.id.tv_small_title)
    public TextView smallTitle;
    @BindView(R.id.share_flbutton)
    public RelativeLayout shareButton;
    @BindView(R.id.ads_layout)
    public RelativeLayout mAdsLayout;



    @Override
    public void initViews() {
        showIconResource(R.drawable.back);
        setTitleText("");
        // Reads a long preference that defaults to 0 when absent; the cast expects the helper to
        // return a Long for a long default.
        long size= (long) PrefsUtils.getPreference(this,StringCrypto.decrypt(""),0L);
        // The separator in the formatted text is replaced with a space before the text is shown.
        String formatedSize = SizeFormatter.formatSize(size).replace(StringCrypto.decrypt(""), " ");
        bigTitle.setText(formatedSize);
        smallTitle.setText(getString(R.string.home_text));
        // The scale pivots on the view's centre and runs 500 ms each way, reversing forever, so
        // one full pulse takes one second.
        Animation scale = new ScaleAnimation(1.0f,0.8f,1.0f,0.8f, Animation.RELATIVE_TO_SELF,.5f, Animation.RELATIVE_TO_SELF,.5f);
        scale.setDuration(500);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setInterpolator(new LinearInterpolator());
        shareButton.setAnimation(scale);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_tool_complete;
    }

    @OnClick
    public void shareTo() {
        Intent intent = new Intent();
        intent.setAction(StringCrypto.decrypt(""));
        intent.setType(StringCrypto.decrypt(""));
        intent.putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        // createChooser makes the user pick a target app on each share instead of using a saved
        // default.
        startActivity(Intent.createChooser(intent, StringCrypto.decrypt("")));
    }

}
