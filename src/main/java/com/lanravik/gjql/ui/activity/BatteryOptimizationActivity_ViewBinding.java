package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.StringCrypto;

import butterknife.Unbinder;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.progress.WaterView;

import k.b.b;
import k.b.c;

public class BatteryOptimizationActivity_ViewBinding implements Unbinder {
    public BatteryOptimizationActivity_ViewBinding(final BatteryOptimizationActivity target, View source) {
        target.mWaterView = c.c(source, R.id.water, StringCrypto.decrypt(""), WaterView.class);
        target.batteryIcon = c.c(source, R.id.battery_status, StringCrypto.decrypt(""), ImageView.class);
        target.batteryNum = c.c(source, R.id.battery_num, StringCrypto.decrypt(""), TextView.class);
        target.batteryDes = c.c(source, R.id.battery_des, StringCrypto.decrypt(""), TextView.class);
        target.batteryHealth = c.c(source, R.id.txt_battery_health, StringCrypto.decrypt(""), TextView.class);
        target.batteryStatus = c.c(source, R.id.txt_battery_status, StringCrypto.decrypt(""), TextView.class);
        target.batteryTemperature = c.c(source, R.id.txt_battery_temperature, StringCrypto.decrypt(""), TextView.class);
        View view = c.b(source, R.id.cooling, StringCrypto.decrypt(""));
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.startOptimization();
            }
        });
    }

}
