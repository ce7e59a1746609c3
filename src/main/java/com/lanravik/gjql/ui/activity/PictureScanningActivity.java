/*
 * Shows a progress screen while the shared CleanupScanner reports sizes, then hands off to
 * PictureCleanActivity. startScanning subscribes to observeSizes on the main thread: each emission
 * replaces the size text through updateSizeText, an error is only logged, and completion closes
 * this screen and opens the cleaner. While scanning is set, both back paths open an exit
 * confirmation whose negative button clears displayEnabled and finishes. onDestroy disposes the
 * subscription, stops the singleton scanner and cancels the animation.
 */
package com.lanravik.gjql.ui.activity;

import com.lanravik.gjql.R;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.ui.activity.permission.CustomizePermissionActivity;

import lib.app.base.state.permission.PermissionRequestState;
import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.ui.dialog.ConfirmDialogs;
import app.clean.scan.CleanupScanner;
import app.dynamic.dialog.builder.style.DialogButton;
import app.permission.request.Permissions;
import app.permission.request.option.RequestMode;
import app.permission.request.builder.PermissionBuilder;

import io.reactivex.disposables.Disposable;

public class PictureScanningActivity extends BaseActivity {

    public static final String TAG = PictureCleanActivity.class.getSimpleName();

    @BindView(R.id.img_scanning_animation)
    public LottieAnimationView imageScanningAnimationView;
    @BindView(R.id.txt_scanning_number)
    public TextView textScannedSize;

    public Disposable scanDisposable;
    public boolean scanning = false;
    public boolean displayEnabled = true;

    /**
     * Only the negative button acts; clearing displayEnabled before finish makes updateSizeText
     * drop any size already queued on the main thread, while any other button leaves the scan
     * running.
     */
    private void handleDialogResult(DialogButton result) {
        switch (result) {
            case NEGATIVE:
                displayEnabled = false;
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing unless context is a FragmentActivity. The request skips rationale and settings
     * guidance, goes through CustomizePermissionActivity with request code 6, and both outcomes
     * clear the global requesting flag; only a grant opens this screen.
     */
    public static void startWithPermissions(Context context) {
        if (context instanceof FragmentActivity) {
            PermissionBuilder request = Permissions.with((FragmentActivity) context);
            request.setMode(RequestMode.NONE);
            request.setShowRationale(false);
            request.setShowSettingsGuide(false);
            request.setPermissions(StringCrypto.decrypt(""));
            request.setPermissionActivity(CustomizePermissionActivity.class);
            request.setRequestCode(6);
            request.onGranted(list -> {
                PermissionRequestState.setRequesting(false);
                context.startActivity(new Intent(context, PictureScanningActivity.class));
            });
            request.onDenied(list -> PermissionRequestState.setRequesting(false));
            request.request();
        }
    }

    /**
     * Completion callback of the scan stream: this screen is finished before the picture cleaner
     * is started.
     */
    public final void finishAndOpenClean() {
        finish();

        // open picture cleaner
        PictureCleanActivity.start(this);
    }

    public final void logError(Throwable throwable) {
        Log.d(TAG, StringCrypto.decrypt("") + throwable.getMessage());
    }

    /**
     * scanDisposable is already assigned when this runs, because observeOn(mainThread) queues
     * every delivery and startScanning runs on the main thread.
     */
    public final void updateSizeText(SpannableStringBuilder builder) {
        if (scanDisposable.isDisposed() || !displayEnabled) {
            // If scanning was disposed or the user chose to stop, leave textScannedSize unchanged
            return;
        }
        textScannedSize.setText(builder);
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.picture_scanning_title));

        // The placeholder text and loop count are set before subscribing, so the first size
        // emission overwrites the placeholder.
        initScanningViews();
        // The error handler below is installed after the subscription starts;
        // RxJavaPlugins.setErrorHandler is process-wide, so it replaces any earlier handler for
        // every RxJava chain in the app.
        startScanning();

        // set RxJava global exception handler to prevent crash
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(throwable -> Log.d(TAG, StringCrypto.decrypt("") + throwable.getMessage()));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_picture_scanning;
    }

    @Override
    public void onBackPressed() {
        // While a scan runs, back opens the exit confirmation instead of leaving.
        if (scanning) {
            showProgressDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing first stops further updateSizeText and finishAndOpenClean callbacks before the
        // scanner and animation are shut down.
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }

        // Stop the shared scanner as well
        CleanupScanner.getInstance().stop();

        if (imageScanningAnimationView != null) {
            imageScanningAnimationView.cancelAnimation();
            imageScanningAnimationView.clearAnimation();
        }

        dismissDialog();

        super.onDestroy();
    }

    @Override
    public void onBackClicked() {
        if (scanning) {
            showProgressDialog();
        } else {
            super.onBackClicked();
        }
    }

    @Override
    public void showProgressDialog() {
        // Stored in the inherited progressDialog field and shown with this class's simple name as
        // fragment tag; the chosen button goes to handleDialogResult.
        progressDialog = ConfirmDialogs.showConfirmWithResources(
                this,
                R.string.picture_scan_exit_title,
                R.string.picture_scan_exit_content,
                R.string.picture_scan_exit_positive, R.string.picture_scan_exit_negative,
                this::handleDialogResult);
        progressDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    public final void startScanning() {
        // Set before subscribing so back presses during the scan are intercepted.
        scanning = true;

        scanDisposable = CleanupScanner.getInstance()
                .observeSizes()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateSizeText,
                        this::logError,
                        this::finishAndOpenClean);
    }

    public final void initScanningViews() {
        SpannableString spannableString = new SpannableString(StringCrypto.decrypt(""));
        // Enlarges the characters at indices 4 and 5 to 72 px; the placeholder must be at least 6
        // characters long or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new AbsoluteSizeSpan(72), 4, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textScannedSize.setText(spannableString);

        // Integer.MAX_VALUE repeats keep the animation looping for the life of the screen;
        // onDestroy cancels it.
        imageScanningAnimationView.setRepeatCount(Integer.MAX_VALUE);
    }
}
