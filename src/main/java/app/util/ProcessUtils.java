/*
 * Gets the free memory from ActivityManager. It also asks ActivityManager to kill the background
 * processes of each user package that PackageScanner lists.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

import app.device.packages.PackageScanner;

/**
 * 内存与后台进程
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * 当前可用内存（字节）
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // availMem is in bytes, as the system reports it at the moment of the call.
        return memoryInfo.availMem;
    }

    /**
     * 结束用户应用的后台进程
     */
    public static void killBackgroundApps(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (String pkg : PackageScanner.listUserPackages(context)) {
            // Called once per listed package, and it targets only that package's background
            // processes.
            am.killBackgroundProcesses(pkg);
        }
    }
}
