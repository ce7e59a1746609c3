/*
 * Network guide. startIfNeeded checks connectivity and, only when offline, opens this screen for a
 * result. The screen sends the user to Wi-Fi settings, and each time it resumes while connected it
 * reports RESULT_OK and closes. Cancel finishes without setting a result, so the caller gets
 * RESULT_CANCELED. It reuses the shared permission-guide layout with its texts replaced.
 */
package com.lanravik.gjql.ui.activity.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanravik.gjql.R;

/**
 * 网络引导页：测速需要联网，没有网络时引导去连接 WiFi，联网后返回 RESULT_OK
 */
public class ConductActivity extends AppCompatActivity {

    /**
     * The caller must match this code in onActivityResult.
     */
    public static final int REQUEST_CODE = 3001;

    /**
     * 没有网络时打开引导页（结果回到 onActivityResult 的 3001）并返回 true
     */
    public static boolean startIfNeeded(Activity activity) {
        if (isConnected(activity)) {
            return false;
        }
        activity.startActivityForResult(new Intent(activity, ConductActivity.class), REQUEST_CODE);
        return true;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, and that counts as
        // offline here.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        ((TextView) findViewById(R.id.permission_guide_title)).setText(R.string.permission_conduct_title);
        ((TextView) findViewById(R.id.permission_guide_message)).setText(R.string.permission_conduct_message);
        ((TextView) findViewById(R.id.permission_guide_open)).setText(R.string.permission_conduct_open);
        findViewById(R.id.permission_guide_open).setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
        findViewById(R.id.permission_guide_cancel).setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first open, so a network that came up between the check and the launch
        // closes the screen at once with RESULT_OK. After the user returns from Wi-Fi settings,
        // this is what notices the new connection.
        if (isConnected(this)) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
