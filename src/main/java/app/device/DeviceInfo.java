/*
 * Static device helpers: a manifest meta-data read that turns null into an empty string, and a
 * check of the manufacturer against a fixed list.
 */
package app.device;

import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.feature.meta.MetaDataReader;

/**
 * 设备信息
 */
public final class DeviceInfo {

    // 这些厂商的系统另有后台弹出界面等权限
    private static final List<String> MANUFACTURERS = Arrays.asList("xiaomi", "huawei", "oppo", "vivo");

    private DeviceInfo() {
    }

    /**
     * 读取清单里的 meta-data 字符串，没有时返回空串
     */
    public static String getMetaDataString(Context context, String key) {
        String value = MetaDataReader.readMetaData(context, key);
        return value != null ? value : "";
    }

    public static boolean isKnownManufacturer() {
        // Lower-casing with Locale.ROOT lets "Xiaomi" or "HUAWEI" match and avoids locale-specific
        // case rules.
        return Build.MANUFACTURER != null && MANUFACTURERS.contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }
}
