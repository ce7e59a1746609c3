/*
 * Permission help screen, opened through launch. It fills the shared guide layout with its own
 * four texts. The open button sends the user to this app's system details page, and cancel only
 * closes the screen; no result is set.
 */
package com.lanravik.gjql.ui.activity.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanravik.gjql.R;

/**
 * 权限常见问题页，可以去应用详情页检查权限
 */
public class ProblemActivity extends AppCompatActivity {

    /**
     * Starts the screen from the given context, with no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ProblemActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        ((TextView) findViewById(R.id.permission_guide_title)).setText(R.string.permission_problem_title);
        ((TextView) findViewById(R.id.permission_guide_message)).setText(R.string.permission_problem_message);
        ((TextView) findViewById(R.id.permission_guide_open)).setText(R.string.permission_problem_open);
        ((TextView) findViewById(R.id.permission_guide_cancel)).setText(R.string.permission_problem_cancel);
        // ACTION_APPLICATION_DETAILS_SETTINGS takes a package: URI naming the app, and
        // getPackageName supplies this app's own package.
        findViewById(R.id.permission_guide_open).setOnClickListener(v -> startActivity(
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()))));
        findViewById(R.id.permission_guide_cancel).setOnClickListener(v -> finish());
    }
}
