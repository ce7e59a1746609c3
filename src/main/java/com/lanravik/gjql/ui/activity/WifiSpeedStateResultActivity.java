/*
 * Shows the speed test result: initViews reads the download, upload and delay doubles from the
 * launching Intent, adds a random 15 to 20 community figure to the measured delay, and fills the
 * delay and speed panels. showDelayResult picks a message and colour from total-delay bands,
 * showSpeedResult picks a message, colour and progress level from download-speed bands, and
 * formatSpeed scales a value down by powers of 1024. Both speed-up buttons pulse with one shared
 * animation and, after a tracking call, open SpeedUpActivity and close this screen.
 */
package com.lanravik.gjql.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.views.button.RoundButton;
import com.lanravik.gjql.views.progress.RHorizontalProgressBar;
import com.lanravik.gjql.R;

import java.text.DecimalFormat;
import java.util.Random;

import app.cleaner.core.base.BaseActivity;
import app.core.StringCrypto;
import app.feature.pair.PairEvent;
import app.util.PrefsUtils;

import org.greenrobot.eventbus.EventBus;

public class WifiSpeedStateResultActivity extends BaseActivity {


    /**
     * These keys are read with getDoubleExtra, so the sender must store doubles under the same
     * keys; a missing key yields 0.
     */
    public static final String EXTRA_DOWNLOAD_SPEED = StringCrypto.decrypt("");
    public static final String EXTRA_UPLOAD_SPEED = StringCrypto.decrypt("");
    public static final String EXTRA_DELAY = StringCrypto.decrypt("");

    @BindView(R.id.wifi_speed_result_value)
    public TextView wifiSpeedResultValue;
    @BindView(R.id.wifi_speed_result_title)
    public TextView wifiSpeedResultTitle;
    @BindView(R.id.wifi_speed_result_content)
    public TextView wifiSpeedResultContent;
    @BindView(R.id.wifi_speed_total_delay)
    public TextView wifiSpeedTotalDelay;
    @BindView(R.id.tv_router_delay)
    public TextView tvRouterDelay;
    @BindView(R.id.tv_community_delay)
    public TextView tvCommunityDelay;
    @BindView(R.id.tv_total_delay)
    public TextView tvTotalDelay;
    @BindView(R.id.wifi_speed_delay_container)
    public LinearLayout wifiSpeedDelayContainer;
    @BindView(R.id.tv_video_speed_result_title)
    public TextView tvVideoSpeedResultTitle;
    @BindView(R.id.iv_video_speed_icon)
    public ImageView ivVideoSpeedIcon;
    @BindView(R.id.tv_video_speed_result_content)
    public TextView tvVideoSpeedResultContent;
    @BindView(R.id.tv_video_speed_result_value)
    public TextView tvVideoSpeedResultValue;
    @BindView(R.id.video_speed_container)
    public LinearLayout videoSpeedContainer;
    @BindView(R.id.pb_video_speed_result)
    public RHorizontalProgressBar pbVideoSpeedResult;
    @BindView(R.id.btn_start_speedup)
    public RoundButton btnStartSpeedup;
    @BindView(R.id.rl_wifi_speed_ads)
    public RelativeLayout rlWifiSpeedAds;
    @BindView(R.id.btn_video_delay_speed_up)
    public RoundButton btnVideoDelaySpeedUp;

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.boost_title));
        btnStartSpeedup.setChangeAlphaWhenPress(true);
        loadIntentExtras();
        startButtonPulse();
    }

    /**
     * The buttons scale from 100% to 80% around their centres, taking 500 ms each way and
     * reversing forever; both share one Animation instance, so they pulse in step.
     */
    public final void startButtonPulse() {
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setRepeatCount(ScaleAnimation.INFINITE);
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        btnStartSpeedup.setAnimation(animation);
        btnVideoDelaySpeedUp.setAnimation(animation);
    }

    @SuppressLint("")
    public final void loadIntentExtras() {
        Intent intent = getIntent();

        double downloadSpeed = intent.getDoubleExtra(EXTRA_DOWNLOAD_SPEED, 0);
        double uploadSpeed = intent.getDoubleExtra(EXTRA_UPLOAD_SPEED, 0);
        double delay = intent.getDoubleExtra(EXTRA_DELAY, 0);
        // The cast truncates, so a delay of 23.9 is shown as 23.
        tvRouterDelay.setText((int) delay + StringCrypto.decrypt(""));

        // The community figure is random, not measured, and the same number is both shown and
        // added to the total.
        int randomDelay = randomCommunityDelay();
        tvCommunityDelay.setText(randomDelay + StringCrypto.decrypt(""));
        // For example, a delay of 23.9 plus a random 17 gives 40.9, which truncates to 40 and
        // falls in the over-30 band.
        int totalDelay = (int) (delay + randomDelay);
        showDelayResult(totalDelay);
        showSpeedResult(downloadSpeed, uploadSpeed);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_wifi_speed_state_result;
    }

    @Override
    public void onBackPressed() {
        // Posts event code 1051 with the pair (1, 1) for any subscriber before the screen closes.
        EventBus.getDefault().post(new PairEvent<>(1051, new androidx.core.util.Pair<>(1, 1)));
        super.onBackPressed();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_start_speedup)
    public void startGameSpeedUpActivity() {
        // Both buttons log an APP_CLICK event with their own label and then follow the same
        // speed-up path.
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
        onSpeedUpClicked();
    }

    @OnClick(R.id.btn_video_delay_speed_up)
    public void startVideoSpeedUpActivity() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
        onSpeedUpClicked();
    }

    public final void onSpeedUpClicked() {
        openSpeedUpActivity();
    }


    @SuppressLint("")
    public final void showDelayResult(double value) {
        // title_0 is the default message, used both above 100 and at 0 or below.
        int titleRes = R.string.speed_up_module_result_delay_title_0;
        String content;
        // The bands are: above 100 gives title_0 in orange, 51 to 100 gives title_2 in orange, 31
        // to 50 gives title_1 in black, 1 to 30 gives title_3, and 0 or less gives title_0. Since
        // the random part is at least 15, a delay of 0 gives a total between 15 and 20 and so
        // takes title_3.
        if (value > 100) {
            content = getString(titleRes);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.orange_1C));
        } else if (value > 50) {
            titleRes = R.string.speed_up_module_result_delay_title_2;
            content = getString(titleRes);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.orange_1C));
        } else if (value > 30) {
            content = getString(R.string.speed_up_module_result_delay_title_1);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
        } else if (value > 0) {
            // No colour is set in this band, so the text keeps whatever colour it already had.
            content = getString(R.string.speed_up_module_result_delay_title_3);
        } else {
            content = getString(titleRes);
        }
        wifiSpeedResultContent.setText(content);

        // The value is a double, so a total of 40 is shown as 40.0 before the suffix.
        tvTotalDelay.setText(value + StringCrypto.decrypt(""));
        wifiSpeedTotalDelay.setText(getString(R.string.speed_up_module_result_delay_ping_title) + value + StringCrypto.decrypt(""));
    }

    /**
     * The bands use multiples of 1024 × 1024: above 2 gives level 3, above 1 gives level 2, above
     * 0.5 gives level 1, any positive value gives level 0 in orange, and 0 or less gives level -1
     * with the disconnected message. For example, 1,500,000 falls between 1,048,576 and 2,097,152
     * and so gives level 2.
     */
    public final void showSpeedResult(double downloadSpeed, double uploadSpeed) {
        String title;
        int color = getResources().getColor(R.color.orange_1C);
        int level = 0;
        int megabyte = 1024 * 1024;
        if (downloadSpeed > megabyte * 2) {
            title = getString(R.string.speed_please_watch_movie);
            color = getResources().getColor(R.color.black);
            level = 3;
        } else if (downloadSpeed > megabyte) {
            title = getString(R.string.speed_please_watch_tv);
            color = getResources().getColor(R.color.black);
            level = 2;
        } else if (downloadSpeed > megabyte / 2) {
            title = getString(R.string.speed_please_watch_youtube);
            color = getResources().getColor(R.color.black);
            level = 1;
        } else if (downloadSpeed > 0) {
            title = getString(R.string.speed_please_wait);
            level = 0;
        } else {
            title = getString(R.string.speed_disconnected);
            level = -1;
        }

        wifiSpeedResultValue.setText(formatSpeed(downloadSpeed));

        tvVideoSpeedResultValue.setText(getString(R.string.speed_please_download_title, formatSpeed(downloadSpeed), formatSpeed(uploadSpeed)));
        // The speed is stored as a truncated int; values beyond the int range saturate at
        // Integer.MAX_VALUE under Java's narrowing rules.
        PrefsUtils.putPreference(this, StringCrypto.decrypt(""), (int) downloadSpeed);

        tvVideoSpeedResultContent.setTextColor(color);
        tvVideoSpeedResultContent.setText(title);
        pbVideoSpeedResult.setCurIndex(level);
    }

    public final void openSpeedUpActivity() {
        Intent intent = new Intent(WifiSpeedStateResultActivity.this, SpeedUpActivity.class);
        intent.putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        startActivity(intent);
        // Finishing closes the result screen, so back from SpeedUpActivity does not return to it.
        finish();
    }

    /**
     * Each larger unit divides by another 1024, and the first unit whose value is strictly above 1
     * wins. For example, 3,145,728 gives 3 in the MBps branch, while exactly 1,048,576 gives MBps
     * of 1, which is not above 1, so it is formatted as 1024 in the KBps branch.
     */
    public final String formatSpeed(double speed) {
        String bandWidth;
        double KBps = speed / 1024d;
        double MBps = KBps / 1024d;
        double GBps = MBps / 1024d;
        double TBps = GBps / 1024d;
        DecimalFormat df = new DecimalFormat(StringCrypto.decrypt(""));
        if (TBps > 1) {
            // The TBps branch appends only a space and the GBps branch appends nothing, unlike the
            // MBps and KBps branches.
            bandWidth = df.format(TBps) + " ";
        } else if (GBps > 1) {
            bandWidth = df.format(GBps);
        } else if (MBps > 1) {
            bandWidth = df.format(MBps) + StringCrypto.decrypt("");
        } else if (KBps > 1) {
            bandWidth = df.format(KBps) + StringCrypto.decrypt("");
        } else {
            bandWidth = df.format(speed);
        }
        return bandWidth;
    }

    // Random value from 15 to 20
    public final int randomCommunityDelay() {
        // nextInt(20) gives 0 to 19, and modulo 6 maps these to 0 to 5, with 0 and 1 each reached
        // four times and 2 to 5 three times, so 15 and 16 come up slightly more often.
        int value = new Random().nextInt(20);
        int fix = value % 6;
        return fix + 15;
    }
}
