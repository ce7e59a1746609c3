package app.device;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 设备信息
 */
public final class DeviceInfo {

    // 这些厂商的系统另有后台弹出界面等权限
    private static final List<String> MANUFACTURERS = Arrays.asList("xiaomi", "huawei", "oppo", "vivo");

    private DeviceInfo() {
    }

    public static boolean isKnownManufacturer() {
        return Build.MANUFACTURER != null && MANUFACTURERS.contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }
}
