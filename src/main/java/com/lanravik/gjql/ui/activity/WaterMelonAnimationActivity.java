package com.lanravik.gjql.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import app.cleaner.core.base.BaseActivity;
import app.cleaner.FileCleaner;
import app.cleaner.SizeFormatter;
import app.core.StringCrypto;

public class WaterMelonAnimationActivity extends BaseActivity {

    // the remaining total size
    private long remainingSize = 0L;
    // the amount taken off the remaining size on each tick
    private long unitFactor = 0L;
    // is already done (clean animation finished)
    private boolean finished = false;

    @BindView(R.id.clean_animation) public LottieAnimationView cleanAnimation;
    @BindView(R.id.total_size) public TextView totalSize;

    public CountDownTimer timer;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_watermelon_animation;
    }

    public final void deleteScannedFiles() {
        FileCleaner.deleteByType(3001, new FileCleaner.Callback() {
            @Override
            public void onComplete(long... data) {
            }
        });

        FileCleaner.deleteByType(3002, new FileCleaner.Callback() {
            @Override
            public void onComplete(long... data) {
            }
        });

        FileCleaner.deleteByType(3003, new FileCleaner.Callback() {
            @Override
            public void onComplete(long... data) {
            }
        });
    }

    public final void goToFinishActivity() {
        FinishAnimationActivity.start(this, StringCrypto.decrypt(""));
        finish();
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.clean));
        // fetch the total size and format it with its unit
        remainingSize = getIntent().getLongExtra(StringCrypto.decrypt(""), 0L);
        String sizeUnit = SizeFormatter.formatSize(remainingSize);
        // show original total size
        totalSize.setText(sizeUnit.replace(StringCrypto.decrypt(""), " "));
        // pick the unit factor from the unit part of the formatted size
        String[] parts = sizeUnit.split(StringCrypto.decrypt(""));
        String unit = parts.length > 1 ? parts[1] : "";
        if(unit.equals(StringCrypto.decrypt("")))
            unitFactor = 1L;
        else if(unit.equals(StringCrypto.decrypt("")))
            unitFactor = 1000L;
        else if(unit.equals(StringCrypto.decrypt("")))
            unitFactor = 1000000L;
        else if(unit.equals(StringCrypto.decrypt("")))
            unitFactor = 1000000000L;
        // perform cache clean
        deleteScannedFiles();
        finished = false;
        timer = new CountDownTimer(3000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingSize -= unitFactor;
                if(remainingSize < 0)
                    remainingSize = 0L;
                // update number animation
                totalSize.setText(SizeFormatter.formatSize(remainingSize).replace(StringCrypto.decrypt(""), " "));
            }

            @Override
            public void onFinish() {
                finished = true;
                cleanAnimation.clearAnimation();
                // display zero size
                totalSize.setText(SizeFormatter.formatSize(0).replace(StringCrypto.decrypt(""), " "));
                // go to FinishAnimationActivity
                goToFinishActivity();
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        if(!finished) {
            // show the process dialog.
            showProgressDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Dismiss the active progress dialog.
        dismissDialog();
        // reset operation
        FileCleaner.reset();
        // release ImageView resource
        if(cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
        // stop internal timer
        if(timer != null) {
            timer.cancel();
        }
        // the last step of onDestroy.
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackClicked() {
        if(!finished) {
            // show the process dialog.
            showProgressDialog();
        } else {
            super.onBackClicked();
        }
    }

}
