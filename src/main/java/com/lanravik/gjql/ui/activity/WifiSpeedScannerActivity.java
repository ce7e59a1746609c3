/*
 * Runs the Wi-Fi speed test screen: initViews registers with EventBus and either hands off to a
 * permission screen or starts SpeedTestService and a looping Lottie animation. PairEvent objects
 * posted on the EventBus reach receivePingProgress on the main thread, which updates the status
 * text and progress bar, stores the download, upload and ping figures, and on an error shows a
 * retry-or-quit dialog. When the ping figure arrives, startResultActivity saves a timestamp,
 * passes the three figures to WifiSpeedStateResultActivity and closes this screen. The resultShown
 * flag decides whether back navigation leaves or shows a progress dialog instead.
 */
package com.lanravik.gjql.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.service.SpeedTestService;
import com.lanravik.gjql.ui.activity.permission.ConductActivity;
import com.lanravik.gjql.R;

import app.cleaner.core.base.BaseActivity;
import app.core.StringCrypto;
import app.feature.pair.PairEvent;
import app.monitor.Metrics;
import app.monitor.MetricKind;
import app.util.IntentExtras;
import app.util.PrefsUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WifiSpeedScannerActivity extends BaseActivity {

    public static final String TAG = WifiSpeedScannerActivity.class.getCanonicalName();

    @BindView(R.id.wifi_speed_animation_view)
    public LottieAnimationView wifiSpeedAnimationView;
    @BindView(R.id.tv_wifi_speed_state_checker)
    public TextView tvWifiSpeedStateChecker;
    @BindView(R.id.wifi_scan_text)
    public TextView wifiScanText;
    @BindView(R.id.wifi_scan_progress)
    public ProgressBar wifiScanProgress;

    /**
     * Set true only in startResultActivity and reset to false on an error event; while it is
     * false, both back paths show the progress dialog instead of leaving.
     */
    public boolean resultShown;
    /**
     * Each of these three figures stays at 0 until its 8003 event arrives, and all three are
     * copied into the result Intent together.
     */
    public double downloadSpeed;
    public double uploadSpeed;
    public double pingDelay;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers that are not activities, such as an application context,
     * start this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WifiSpeedScannerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.boost_title));
        // Registration happens before the permission check so that it takes place on every path,
        // which keeps the unconditional unregister in onDestroy balanced.
        EventBus.getDefault().register(this);
        // When the permission screen is launched, the test waits until onActivityResult sees
        // ConductActivity.REQUEST_CODE with RESULT_OK; any other outcome leaves this screen idle
        // with no test running.
        if (ConductActivity.startIfNeeded(this)) {
            return;
        }

        SpeedTestService.launch(this);
        playScanAnimation();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_wifi_speed_scanner;
    }

    @Deprecated
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConductActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            SpeedTestService.launch(this);
            playScanAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        // Until a result has been produced, system back does not leave the screen and opens the
        // progress dialog instead.
        if (!resultShown) {
            showProgressDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        dismissDialog();
        // The binding may not have assigned the view if creation failed early, so it is checked
        // before the animation is cleared.
        if (wifiSpeedAnimationView != null)
            wifiSpeedAnimationView.clearAnimation();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBackClicked() {
        // The title-bar back action follows the same rule as the system back key.
        if (!resultShown) {
            showProgressDialog();
        } else {
            super.onBackClicked();
        }
    }

    /**
     * Because loop(true) is set, the animation repeats until cancelAnimation in
     * startResultActivity, and the end listener, which only calls super, has no effect of its own;
     * each call to this method adds another listener.
     */
    public final void playScanAnimation() {
        wifiSpeedAnimationView.playAnimation();
        wifiSpeedAnimationView.setSpeed(1.80f);
        wifiSpeedAnimationView.loop(true);
        wifiSpeedAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    // Handles progress, result and error events posted during the speed test
    @SuppressLint("")
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void receivePingProgress(PairEvent event) {
        // Code 8001 is a progress step, and the step index is scaled by 25 to a percentage; for
        // example, index 2 shows 50 and index 4 shows 100.
        if (event.getIndex() == 8001) {

            androidx.core.util.Pair pairs = event.getValue();
            if (pairs != null && pairs.first != null && pairs.second != null) {
                int index = (Integer) pairs.first;
                Log.v(TAG, StringCrypto.decrypt("") + index + StringCrypto.decrypt(""));
                wifiScanText.setText((index * 25) + StringCrypto.decrypt(""));
                wifiScanProgress.setProgress((index * 25));
                tvWifiSpeedStateChecker.setText(StringCrypto.decrypt(""));
            }
        } else if (event.getIndex() == 8002) {
            // A null pair or null first element is ignored here even though only the second
            // element is read; the Metrics average is truncated by intValue, so 42.9 shows as 42.
            androidx.core.util.Pair value = event.getValue();
            if (value == null || value.first == null) {
                return;
            }

            if (value.second == null) {
                return;
            }
            Metrics metrics = (Metrics) value.second;

            tvWifiSpeedStateChecker.setText(StringCrypto.decrypt(""));
            wifiScanText.setText(metrics.getAverageValue().intValue() + StringCrypto.decrypt(""));
            wifiScanProgress.setProgress(metrics.getAverageValue().intValue());
        } else if (event.getIndex() == 8003) {
            androidx.core.util.Pair value = event.getValue();
            if (value == null || value.first == null) {
                return;
            }

            if (value.second == null) {
                return;
            }
            // Code 8003 carries a finished measurement: the first element selects the kind by its
            // MetricKind code, and the second holds its Metrics.
            Integer type = (Integer) value.first;
            Metrics metrics = (Metrics) value.second;

            if (type == MetricKind.DOWNLOAD.getCode()) {
                // Download takes the minimum value through floatValue, so it passes through float
                // precision before it is stored as a double.
                downloadSpeed = metrics.getMinValue().floatValue();
                Log.v(TAG, StringCrypto.decrypt("") + downloadSpeed);
            } else if (type == MetricKind.UPLOAD.getCode()) {
                uploadSpeed = metrics.getAverageBig().doubleValue();
                Log.v(TAG, StringCrypto.decrypt("") + uploadSpeed);
            } else if (type == MetricKind.PING.getCode()) {
                // Ping stores the sum of the Metrics values, and its arrival alone opens the
                // result screen, so download and upload must already have arrived; otherwise 0 is
                // passed for them.
                pingDelay = metrics.getSumBig().doubleValue();
                Log.v(TAG, StringCrypto.decrypt("") + pingDelay);
                startResultActivity();
            }

        } else if (event.getIndex() == 8004) {

            androidx.core.util.Pair value = event.getValue();
            if (value == null || value.first == null) {
                return;
            }
            if (value.second == null) {
                return;
            }
            // Code 8004 carries an error message as the second element, and it is logged before
            // the retry dialog is built.
            String speedError = (String) value.second;
            Log.e(TAG, speedError);
            // Keeping this flag false means back still opens the progress dialog while the error
            // dialog is up.
            resultShown = false;
            app.dynamic.dialog.builder.DialogBuilder build = app.dynamic.dialog.builder.DialogBuilder.create(StringCrypto.decrypt(""));
            build.setButtonMode(app.dynamic.dialog.builder.style.ButtonMode.BOTH);
            build.setPositiveText(StringCrypto.decrypt(""));
            build.setNegativeText(StringCrypto.decrypt(""));
            // The dialog cannot be cancelled, so the user must press one of its buttons, and
            // auto-dismiss closes it once either is pressed.
            build.setCancelable(false);
            build.setAutoDismiss(true);
            build.setOnButtonClickListener(clickType -> onDialogButtonClicked(clickType));
            build.build().show(getSupportFragmentManager(), StringCrypto.decrypt(""));
        } else if (event.getIndex() == 8005) {
            androidx.core.util.Pair value = event.getValue();
            if (value == null || value.first == null) {
                return;
            }

            if (value.second == null) {
                return;
            }
            // Code 8005 shows the Metrics maximum, truncated to an int, in both the text and the
            // progress bar.
            Metrics metrics = (Metrics) value.second;

            tvWifiSpeedStateChecker.setText(StringCrypto.decrypt(""));
            wifiScanText.setText(metrics.getMaxValue().intValue() + StringCrypto.decrypt(""));
            wifiScanProgress.setProgress(metrics.getMaxValue().intValue());
        }
    }

    /**
     * Positive relaunches the service without calling playScanAnimation again, so the animation
     * keeps the loop it had, since nothing cancelled it; negative closes the screen, and any other
     * button type does nothing.
     */
    private void onDialogButtonClicked(app.dynamic.dialog.builder.style.DialogButton clickType) {
        if (clickType == app.dynamic.dialog.builder.style.DialogButton.POSITIVE) {
            SpeedTestService.launch(this);
        }
        if (clickType == app.dynamic.dialog.builder.style.DialogButton.NEGATIVE) {
            finish();
        }
    }

    /**
     * The current time is saved as a preference before the screen closes, and resultShown is set
     * first so that any back press during the switch leaves normally.
     */
    public final void startResultActivity() {
        PrefsUtils.putPreference(this, StringCrypto.decrypt(""), System.currentTimeMillis());
        resultShown = true;
        wifiSpeedAnimationView.cancelAnimation();
        Intent intent = new Intent(WifiSpeedScannerActivity.this, WifiSpeedStateResultActivity.class);
        IntentExtras.putTypedExtra(intent, StringCrypto.decrypt(""), downloadSpeed);
        IntentExtras.putTypedExtra(intent, StringCrypto.decrypt(""), uploadSpeed);
        IntentExtras.putTypedExtra(intent, StringCrypto.decrypt(""), pingDelay);
        startActivity(intent);
        // Finishing removes the scanner from the back stack, so back from the result screen does
        // not return here.
        finish();
    }
}
