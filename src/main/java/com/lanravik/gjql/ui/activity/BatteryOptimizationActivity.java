/*
 * Shows the device's battery level, temperature, charging state and health, refreshed from a
 * broadcast receiver that initViews registers and onDestroy unregisters. Each broadcast with the
 * matching action goes through the four static dispatch helpers to the private update methods,
 * which read integer extras and write into the views set by the binding class. The description
 * line is written once per opening, gated by the static updateCount that initViews resets to 1. A
 * click on the bound button records an event, opens the app list screen and finishes this one,
 * while launch sends the user to the completion screen instead during a cooldown.
 */
package com.lanravik.gjql.ui.activity;

import com.lanravik.gjql.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.util.FeatureHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.views.progress.WaterView;

import java.math.BigDecimal;
import java.util.Random;

public class BatteryOptimizationActivity extends BaseActivity {

    @BindView(R.id.battery_status)
    public ImageView batteryIcon;
    @BindView(R.id.water)
    public WaterView mWaterView;
    @BindView(R.id.battery_num)
    public TextView batteryNum;
    @BindView(R.id.battery_des)
    public TextView batteryDes;
    @BindView(R.id.txt_battery_health)
    public TextView batteryHealth;
    @BindView(R.id.txt_battery_status)
    public TextView batteryStatus;
    @BindView(R.id.txt_battery_temperature)
    public TextView batteryTemperature;

    /**
     * Static, so it is shared by every instance: -1 before any screen opens, set to 1 by
     * initViews, and raised to 2 by the first updateLevel call so later broadcasts skip the
     * description; a second instance's initViews resets it for both.
     */
    public static int updateCount = -1;

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.battery_optimization_title));
        updateCount = 1;
        // Registered only after updateCount is reset, so the first matching broadcast fills in the
        // description.
        registerReceiver(this.batteryReceiver , new IntentFilter(StringCrypto.decrypt("")));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_battery_optimization;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so initViews must have
        // run first.
        unregisterReceiver(batteryReceiver);
    }

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context , Intent intent) {
            if (null == intent) return;
            if (BatteryOptimizationActivity.this == null) return;


            String action;
            action = intent.getAction();
            if (StringCrypto.decrypt("").equals(action)) {
                // The updates run in the order level, temperature, status, health; an exception in
                // one skips the ones after it for this broadcast and is swallowed.
                try {
                    dispatchLevel(BatteryOptimizationActivity.this , intent);
                    dispatchTemperature(BatteryOptimizationActivity.this , intent);
                    dispatchStatus(BatteryOptimizationActivity.this , intent);
                    dispatchHealth(BatteryOptimizationActivity.this , intent);
                }catch (Exception e){}
            }

        }
    };

    private void updateHealth(Intent intent) {
        // A missing extra counts as unknown health; only the good value gets the first text and
        // colour, and every other value, unknown included, gets the second.
        int health = intent.getIntExtra(StringCrypto.decrypt("") , BatteryManager.BATTERY_HEALTH_UNKNOWN);
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                batteryHealth.setText(StringCrypto.decrypt(""));
                batteryHealth.setTextColor(Color.parseColor(StringCrypto.decrypt("")));
                break;
            default:
                batteryHealth.setText(StringCrypto.decrypt(""));
                batteryHealth.setTextColor(Color.parseColor(StringCrypto.decrypt("")));
                break;
        }
    }

    private void updateLevel(Intent intent) {
        int level = intent.getIntExtra(StringCrypto.decrypt("") , 0);
        int scale = intent.getIntExtra(StringCrypto.decrypt("") , 100);
        // Integer division, so the fraction is dropped: level 37 with scale 50 gives 3700 / 50 =
        // 74. A scale of 0 throws ArithmeticException, which the receiver's catch swallows.
        int percentage = level * 100 / scale;
        batteryNum.setText(percentage + StringCrypto.decrypt(""));
        // The water view gets the level as a fraction rounded half up to one decimal: 37 / 50 =
        // 0.74 becomes 0.7.
        BigDecimal bigDecimal = new BigDecimal((float)level / scale);
        float keepPercent = bigDecimal.setScale(1 , BigDecimal.ROUND_HALF_UP).floatValue();
        mWaterView.setKeepPercent(keepPercent);


        // The description is only filled in once after the screen is opened
        if (updateCount > 1) return;
        // The value shown depends on the level band: 1 to 10 gives 0.0 to 1.0, 11 to 29 gives 1.0
        // to 2.0, 30 to 69 gives 2.0 to 3.0, and 70 to 100 gives 3.0 to 4.0. For example, at 45
        // percent a random 0.96 plus 2 is 2.96, which rounds to 3.0. A level of 0 or above 100
        // matches no band and leaves the text unchanged.
        if (percentage > 0f && percentage <= 10f) {
            Random rand = new Random();
            float count = rand.nextFloat();
            float value = new BigDecimal(count).setScale(1 , BigDecimal.ROUND_HALF_UP).floatValue();
            batteryDes.setText(new StringBuilder().append(StringCrypto.decrypt("")).append(value).append(StringCrypto.decrypt("")).toString());
        }else if (percentage > 10f && percentage < 30f ){
            Random rand = new Random();
            float count = rand.nextFloat() + 1f;
            float value = new BigDecimal(count).setScale(1 , BigDecimal.ROUND_HALF_UP).floatValue();
            batteryDes.setText(new StringBuilder().append(StringCrypto.decrypt("")).append(value).append(StringCrypto.decrypt("")).toString());
        }else if (percentage>= 30f && percentage < 70f){
            Random rand = new Random();
            float count = rand.nextFloat() + 2f;
            float value = new BigDecimal(count).setScale(1 , BigDecimal.ROUND_HALF_UP).floatValue();
            batteryDes.setText(new StringBuilder().append(StringCrypto.decrypt("")).append(value).append(StringCrypto.decrypt("")).toString());
        }else if (percentage >= 70f && percentage <= 100f){
            Random rand = new Random();
            float count = rand.nextFloat() + 3f;
            float value = new BigDecimal(count).setScale(1 , BigDecimal.ROUND_HALF_UP).floatValue();
            batteryDes.setText(new StringBuilder().append(StringCrypto.decrypt("")).append(value).append(StringCrypto.decrypt("")).toString());
        }

        // Incremented even when no band matched, so a first broadcast at 0 percent still stops any
        // later description.
        updateCount ++;


    }

    private void updateStatus(Intent intent) {
        // Only the charging status shows the icon; full, discharging and unknown all hide it and
        // get the second text.
        int status = intent.getIntExtra(StringCrypto.decrypt("") , BatteryManager.BATTERY_STATUS_UNKNOWN);
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                batteryIcon.setVisibility(View.VISIBLE);
                batteryStatus.setText(StringCrypto.decrypt(""));
                break;
            default:
                batteryIcon.setVisibility(View.GONE);
                batteryStatus.setText(StringCrypto.decrypt(""));
                break;
        }
    }

    private void updateTemperature(Intent intent) {
        int temperature = intent.getIntExtra(StringCrypto.decrypt("") , -1);
        // Integer division by 10 drops the remainder: 315 becomes 31, and the default -1 for a
        // missing extra becomes 0.
        batteryTemperature.setText((temperature /= 10) + StringCrypto.decrypt(""));
    }

    /**
     * The binding class wires this to the cooling view; finish removes this screen so back from
     * the app list does not return here.
     */
    @OnClick
    public void startOptimization(){
        PageTrackUtils.trackElement(this , PageClickType.APP_CLICK.getEventName() , StringCrypto.decrypt(""));
        BatteryAppListActivity.start(this);
        finish();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start the screen from a context that is not an activity.
     */
    public static void launch(Context context) {
        if (FeatureHelper.isBatteryCooldownActive(context)) {
            CompleteActivity.startWithTypeAndHint(context,StringCrypto.decrypt("") , false);
            return;
        }
        Intent intent = new Intent(context, BatteryOptimizationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * These helpers forward to the private update methods with the same intent.
     */
    public static void dispatchTemperature(BatteryOptimizationActivity activity, Intent intent) {
        activity.updateTemperature(intent);
    }
    public static void dispatchStatus(BatteryOptimizationActivity activity, Intent intent) {
        activity.updateStatus(intent);
    }
    public static void dispatchHealth(BatteryOptimizationActivity activity, Intent intent) {
        activity.updateHealth(intent);
    }
    public static void dispatchLevel(BatteryOptimizationActivity activity, Intent intent) {
        activity.updateLevel(intent);
    }
}
