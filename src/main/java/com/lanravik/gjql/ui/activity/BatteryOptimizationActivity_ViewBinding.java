/*
 * Binds BatteryOptimizationActivity's views. It looks up each required view by id in the given
 * root, casts it to the expected type and stores it in the activity's public field, then attaches
 * a debounced click listener on the cooling view that calls startOptimization.
 * Utils.findRequiredViewAsType throws when an id is missing or has the wrong type, so the layout
 * must contain all of them. unbind does nothing, so the fields and the listener stay in place.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.StringCrypto;

import butterknife.Unbinder;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.progress.WaterView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BatteryOptimizationActivity_ViewBinding implements Unbinder {
    public BatteryOptimizationActivity_ViewBinding(final BatteryOptimizationActivity target, View source) {
        // The third argument only names the field in the error message when the lookup fails.
        target.mWaterView = Utils.findRequiredViewAsType(source, R.id.water, StringCrypto.decrypt(""), WaterView.class);
        target.batteryIcon = Utils.findRequiredViewAsType(source, R.id.battery_status, StringCrypto.decrypt(""), ImageView.class);
        target.batteryNum = Utils.findRequiredViewAsType(source, R.id.battery_num, StringCrypto.decrypt(""), TextView.class);
        target.batteryDes = Utils.findRequiredViewAsType(source, R.id.battery_des, StringCrypto.decrypt(""), TextView.class);
        target.batteryHealth = Utils.findRequiredViewAsType(source, R.id.txt_battery_health, StringCrypto.decrypt(""), TextView.class);
        target.batteryStatus = Utils.findRequiredViewAsType(source, R.id.txt_battery_status, StringCrypto.decrypt(""), TextView.class);
        target.batteryTemperature = Utils.findRequiredViewAsType(source, R.id.txt_battery_temperature, StringCrypto.decrypt(""), TextView.class);
        View view = Utils.findRequiredView(source, R.id.cooling, StringCrypto.decrypt(""));
        // Ignores further clicks until the current one has been handled, so a double tap opens the
        // app list only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.startOptimization();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
