// Stand-in for the maker's in-house permission library (not available here).
package app.permission.request.builder;

import android.app.Activity;
import android.content.ComponentName;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dynamic.dialog.builder.DialogBuilder;
import app.dynamic.dialog.builder.DialogContent;
import app.dynamic.dialog.builder.style.DialogButton;
import app.permission.PermissionUtils;
import app.permission.request.callback.PermissionCallback;
import app.permission.request.option.RequestMode;

/**
 * 权限申请：运行时权限用系统弹窗申请；特殊权限（以及开启了设置引导时被拒绝的运行时权限）打开引导页
 * （setPermissionActivity，未设置时用 setFallbackActivity，都未设置时直接打开系统设置页），返回后重新检查，
 * 最后回调 onGranted 或 onDenied。
 */
public final class PermissionBuilder {

    /** 申请失败时要显示的说明弹窗 */
    public interface FailedDialog {
        DynamicDialogFragment create(List<String> permissions);
    }

    final FragmentActivity activity;
    final List<String> permissions = new ArrayList<>();
    RequestMode mode = RequestMode.NONE;
    Class<? extends Activity> permissionActivity;
    Class<? extends Activity> fallbackActivity;
    int requestCode;
    boolean showRationale;
    boolean showSettingsGuide;
    boolean cancelable = true;
    PermissionCallback granted;
    PermissionCallback denied;
    FailedDialog failedDialog;

    public PermissionBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionBuilder setMode(RequestMode mode) {
        this.mode = mode;
        return this;
    }

    public PermissionBuilder setPermissions(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** 申请开启这个无障碍服务 */
    public PermissionBuilder accessibilityService(Class<?> service) {
        permissions.add(new ComponentName(activity, service).flattenToString());
        return this;
    }

    /** 引导用户去设置里开启权限的页面 */
    public PermissionBuilder setPermissionActivity(Class<? extends Activity> activityClass) {
        this.permissionActivity = activityClass;
        return this;
    }

    /** 未设置引导页时使用的缺少权限页面 */
    public PermissionBuilder setFallbackActivity(Class<? extends Activity> activityClass) {
        this.fallbackActivity = activityClass;
        return this;
    }

    public PermissionBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** 系统认为需要解释时（之前被拒绝过）先弹窗说明 */
    public PermissionBuilder setShowRationale(boolean showRationale) {
        this.showRationale = showRationale;
        return this;
    }

    /** 运行时权限被拒绝后也打开引导页去设置里开启 */
    public PermissionBuilder setShowSettingsGuide(boolean showSettingsGuide) {
        this.showSettingsGuide = showSettingsGuide;
        return this;
    }

    /** 说明弹窗能否取消 */
    public PermissionBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PermissionBuilder onGranted(PermissionCallback callback) {
        this.granted = callback;
        return this;
    }

    public PermissionBuilder onDenied(PermissionCallback callback) {
        this.denied = callback;
        return this;
    }

    public PermissionBuilder failedDialog(FailedDialog failedDialog) {
        this.failedDialog = failedDialog;
        return this;
    }

    public void request() {
        List<String> missing = missing();
        if (missing.isEmpty()) {
            finish(activity.getSupportFragmentManager());
            return;
        }
        boolean rationale = false;
        for (String permission : missing) {
            rationale |= showRationale && !PermissionUtils.isSpecial(permission)
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (mode == RequestMode.DIALOG || rationale) {
            showPrompt();
        } else {
            PermissionFragment.start(this);
        }
    }

    private void showPrompt() {
        DialogContent content = DialogContent.create();
        content.setContent("使用该功能需要开启相关权限，是否现在开启？");
        DialogBuilder prompt = DialogBuilder.create("权限申请");
        prompt.setContent(content);
        prompt.setPositiveText("去开启");
        prompt.setNegativeText("取消");
        prompt.setCancelable(cancelable);
        prompt.setOnButtonClickListener(button -> {
            if (button == DialogButton.POSITIVE) {
                PermissionFragment.start(this);
            } else {
                finish(activity.getSupportFragmentManager());
            }
        });
        prompt.build().show(activity.getSupportFragmentManager(), "permission_prompt");
    }

    List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    void finish(FragmentManager fragmentManager) {
        List<String> missing = missing();
        if (missing.isEmpty()) {
            if (granted != null) {
                granted.onResult(new ArrayList<>(permissions));
            }
            return;
        }
        if (failedDialog != null) {
            failedDialog.create(missing).show(fragmentManager, "permission_failed");
        }
        if (denied != null) {
            denied.onResult(missing);
        }
    }
}
