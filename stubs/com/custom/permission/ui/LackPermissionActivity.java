// Stand-in for the maker's in-house permission library (not available here): its "missing permission" screen.
package com.custom.permission.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanravik.gjql.R;

import java.util.ArrayList;

import app.permission.PermissionUtils;

/**
 * 缺少权限页面：列出的权限（EXTRA_PERMISSIONS）都开启后自动关闭并返回 RESULT_OK。
 * 子类设置布局并把按钮交给 onClick：关闭按钮关闭页面，其他按钮打开第一个未开启权限的系统设置页。
 */
public class LackPermissionActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_PERMISSIONS = "com.custom.permission.PERMISSIONS";

    /** 缺少权限布局里关闭按钮的 id */
    private static final int ID_CLOSE = R.id.default_permission_close;

    protected ArrayList<String> permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PermissionUtils.hasPermissions(this, permissions.toArray(new String[0]))) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ID_CLOSE) {
            finish();
            return;
        }
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(this, permission)) {
                startActivity(PermissionUtils.settingsIntent(this, permission));
                return;
            }
        }
    }
}
