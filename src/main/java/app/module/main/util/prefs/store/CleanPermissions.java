/*
 * Collects static helpers for several features: permission checks and requests, flags and values
 * kept in preferences through PrefsUtils, a battery temperature read, and a call that ends
 * background apps. Preference values are read back with casts, so each key must always be written
 * with the same type as its default. The picture, QQ and WeChat access checks share one permission
 * check, and their requests share one storage request.
 */
package app.module.main.util.prefs.store;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.StringCrypto;
import app.permission.PermissionUtils;
import app.util.PrefsUtils;
import app.util.ProcessUtils;

/**
 * 各功能的状态：清理权限、内存清理记录、病毒风险、音量增强、温度
 */
public final class CleanPermissions {

    private static final String KEY_PERMISSION_STATE = "clean_permission_state";
    private static final String KEY_FREED_MEMORY = "clean_freed_memory";
    private static final String KEY_FIRST_RISK = "clean_first_risk";
    private static final String KEY_SECOND_RISK = "clean_second_risk";
    private static final String KEY_VOLUME_BOOSTED = "clean_volume_boosted";

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int STORAGE_REQUEST_CODE = 6;

    private CleanPermissions() {
    }

    /**
     * 是否可以清理内存（结束后台进程的权限）
     */
    public static boolean hasPermissions(Context context) {
        // Checks only that KILL_BACKGROUND_PROCESSES is granted, not whether any process can
        // actually be ended.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.KILL_BACKGROUND_PROCESSES) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 记下这次是否进入内存清理
     */
    public static void setPermissionState(Context context, boolean state) {
        PrefsUtils.putPreference(context, KEY_PERMISSION_STATE, state);
    }

    /**
     * CPU 降温：结束后台应用
     */
    public static void clean(Context context) {
        ProcessUtils.killBackgroundApps(context);
    }

    /**
     * 电池温度（摄氏度）
     */
    public static float readTemperature(Context context) {
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int temperature = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // The extra is in tenths of a degree, so 352 becomes 35.2. Without a broadcast the result
        // is 0.
        return temperature / 10f;
    }

    public static void saveFreedMemory(Context context, long bytes) {
        PrefsUtils.putPreference(context, KEY_FREED_MEMORY, bytes);
    }

    public static long getSavedFreedMemory(Context context) {
        // The cast expects a long, which saveFreedMemory writes; before any save the default 0 is
        // returned.
        return (long) PrefsUtils.getPreference(context, KEY_FREED_MEMORY, 0L);
    }

    /**
     * 记录内存清理时间，FeatureHelper.isMemoryCleanCooldownActive 据此判断冷却
     */
    public static void recordMemoryCleanTime(Context context) {
        PrefsUtils.putPreference(context, StringCrypto.decrypt(""), System.currentTimeMillis());
    }

    /**
     * Both risk flags default to true, so a fresh install reports two risks until they are
     * cleared.
     */
    public static boolean hasFirstRisk(Context context) {
        return (boolean) PrefsUtils.getPreference(context, KEY_FIRST_RISK, true);
    }

    public static boolean hasSecondRisk(Context context) {
        return (boolean) PrefsUtils.getPreference(context, KEY_SECOND_RISK, true);
    }

    public static void clearFirstRisk(Context context) {
        PrefsUtils.putPreference(context, KEY_FIRST_RISK, false);
    }

    public static void clearSecondRisk(Context context) {
        PrefsUtils.putPreference(context, KEY_SECOND_RISK, false);
    }

    public static void clearAllRisks(Context context) {
        clearFirstRisk(context);
        clearSecondRisk(context);
    }

    /**
     * 剩余风险数
     */
    public static int getRiskCount(Context context) {
        // Ranges from 0 to 2, one for each flag still set.
        return (hasFirstRisk(context) ? 1 : 0) + (hasSecondRisk(context) ? 1 : 0);
    }

    public static boolean hasRisks(Context context) {
        return getRiskCount(context) > 0;
    }

    public static boolean isVolumeBoosted(Context context) {
        return (boolean) PrefsUtils.getPreference(context, KEY_VOLUME_BOOSTED, false);
    }

    public static void setVolumeBoosted(Context context, boolean boosted) {
        PrefsUtils.putPreference(context, KEY_VOLUME_BOOSTED, boosted);
    }

    /**
     * 已有清理图片所需的存储权限时返回 true
     */
    public static boolean hasPictureAccess(Context context) {
        return PermissionUtils.hasPermission(context);
    }

    public static void requestPictureAccess(Context context) {
        requestStorage(context);
    }

    /**
     * 已有清理 QQ 文件所需的存储权限时返回 true
     */
    public static boolean hasQqAccess(Context context) {
        return PermissionUtils.hasPermission(context);
    }

    public static void requestQqAccess(Context context) {
        requestStorage(context);
    }

    /**
     * 已有清理微信文件所需的存储权限时返回 true
     */
    public static boolean hasWechatAccess(Context context) {
        return PermissionUtils.hasPermission(context);
    }

    public static void requestWechatAccess(Context context) {
        requestStorage(context);
    }

    /**
     * Only an Activity can ask; any other context does nothing. Read and write storage are
     * requested together, and the result arrives in that Activity's onRequestPermissionsResult
     * with request code 6.
     */
    private static void requestStorage(Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }
    }
}
