package com.lanravik.gjql.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.device.packages.PackageScanner;
import app.util.FeatureHelper;
import app.module.main.util.prefs.store.CleanPermissions;

public class VirusScanningActivity extends BaseActivity {

    //定义一个Timer
    public Timer scanTimer;

    public Disposable loadDisposable;

    @BindView(R.id.virus_scan_animation)
    public LottieAnimationView virusAnimationView;

    @BindView(R.id.virus_scan_progress)
    public ProgressBar virusProgress;

    @BindView(R.id.virus_text)
    public TextView virusText;

    public ScanProgressRunnable progressUpdater;

    public static void launchScanning(Context context) {
        if (FeatureHelper.isVirusScanCooldownActive(context)) {
            CompleteActivity.startWithType(context, StringCrypto.decrypt(""));
            return;
        }

        Intent intent = new Intent(context, VirusScanningActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // 初始化tooblbar
        showIcon();
        setTitleText(getString(R.string.virus_killing));

        loadScanPaths(this);
        this.scanTimer = new Timer();
        this.progressUpdater = new ScanProgressRunnable(this);
        // 每50或60毫秒推进一次进度
        scanTimer.schedule(new ScanTimerTask(this), 0, (new Random().nextInt(2) + 5) * 10);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_virus_scanning;
    }

    public final void loadScanPaths(Context ctx) {
        Observable.just(PackageScanner.listUserPackages(ctx)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<String>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                loadDisposable = d;
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(List<String> packages) {
                if (loadDisposable.isDisposed()) return;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (virusProgress.getProgress() < 100) {
            showProgressDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackClicked() {
        if (virusProgress.getProgress() < 100) {
            showProgressDialog();
            return;
        }
        super.onBackClicked();
    }

    public class ScanTimerTask extends TimerTask {
        public final WeakReference<Activity> activityRef;

        public ScanTimerTask(Activity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        public final Activity getActivity() {
            return activityRef.get();
        }

        @Override
        public void run() {
            getActivity().runOnUiThread(VirusScanningActivity.this.progressUpdater);
        }
    }

    public class ScanProgressRunnable implements Runnable {
        public final WeakReference<VirusScanningActivity> activityRef;

        public ScanProgressRunnable(VirusScanningActivity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        public final VirusScanningActivity getActivity() {
            return activityRef.get();
        }

        @Override
        public void run() {
            if (virusProgress.getProgress() >= 100) {
                onScanComplete();
            } else {
                virusText.setText(MessageFormat.format(StringCrypto.decrypt(""), virusProgress.getProgress() + 1));
                virusProgress.setProgress(virusProgress.getProgress() + 1);
            }
        }

        public final void onScanComplete() {
            scanTimer.cancel();

            virusAnimationView.cancelAnimation();
            virusAnimationView.clearAnimation();

            if (CleanPermissions.hasRisks(getActivity().getApplicationContext())) {
                startNextActivity(getActivity(), VirusKillingActivity.class);
            } else {
                CompleteActivity.startWithTypeAndFinish(VirusScanningActivity.this, StringCrypto.decrypt(""));
            }

        }
    }

    public static void startNextActivity(VirusScanningActivity activity, Class<?> cls) {
        activity.startActivityAndFinish(cls);
    }

    @Override
    public void onDestroy() {
        if (this.scanTimer != null) {
            this.scanTimer.cancel();
        }
        dismissDialog();
        if (this.loadDisposable != null && !this.loadDisposable.isDisposed()) {
            this.loadDisposable.dispose();
        }
        super.onDestroy();
    }
}
