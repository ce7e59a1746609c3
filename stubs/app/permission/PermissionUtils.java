// Stand-in for the maker's in-house permission library (not available here): its permission and special-access checks.
package app.permission;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限检查：运行时权限和需要在系统设置里开启的特殊权限（悬浮窗、修改系统设置、使用情况访问、通知使用权、
 * 无障碍服务、忽略电池优化）。无障碍服务以其组件名（包名/类名）当作权限名。
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** 存储权限是否已授予 */
    public static boolean hasPermission(Context context) {
        return hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** 没有名字的权限不需要申请，视为已授予 */
    public static boolean isGranted(Context context, String permission) {
        if (TextUtils.isEmpty(permission)) {
            return true;
        }
        if (permission.indexOf('/') > 0) {
            return isAccessibilityServiceEnabled(context, ComponentName.unflattenFromString(permission));
        }
        switch (permission) {
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return canDrawOverlays(context);
            case Manifest.permission.WRITE_SETTINGS:
                return canWriteSettings(context);
            case Manifest.permission.PACKAGE_USAGE_STATS:
                return hasAppListPermission(context);
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                return isNotificationListenerEnabled(context);
            case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                return isBatteryOptimizationEnabled(context);
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** 只能在系统设置里开启的权限 */
    public static boolean isSpecial(String permission) {
        return !settingsAction(permission).equals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    /** 开启该权限的系统设置页面；运行时权限是应用详情页 */
    public static Intent settingsIntent(Context context, String permission) {
        String action = settingsAction(permission);
        Intent intent = new Intent(action);
        if (action.equals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS) || action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                || action.equals(Settings.ACTION_MANAGE_WRITE_SETTINGS) || action.equals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        return intent;
    }

    private static String settingsAction(String permission) {
        if (permission.indexOf('/') > 0) {
            return Settings.ACTION_ACCESSIBILITY_SETTINGS;
        }
        switch (permission) {
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
            case Manifest.permission.WRITE_SETTINGS:
                return Settings.ACTION_MANAGE_WRITE_SETTINGS;
            case Manifest.permission.PACKAGE_USAGE_STATS:
                return Settings.ACTION_USAGE_ACCESS_SETTINGS;
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                return Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS;
            case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                return Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;
            default:
                return Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        }
    }

    /** 悬浮窗 */
    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** 修改系统设置 */
    public static boolean canWriteSettings(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }

    /** 使用情况访问（读取应用列表和使用记录） */
    public static boolean hasAppListPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** 通知使用权 */
    public static boolean isNotificationListenerEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** 无障碍服务是否已开启 */
    public static boolean isAccessibilityServiceEnabled(Context context, Class<?> service) {
        return isAccessibilityServiceEnabled(context, new ComponentName(context, service));
    }

    private static boolean isAccessibilityServiceEnabled(Context context, ComponentName service) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        for (String name : enabled.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /** 已允许后台运行（不受电池优化限制） */
    public static boolean isBatteryOptimizationEnabled(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
