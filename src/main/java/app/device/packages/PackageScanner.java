/*
 * Filters the installed applications down to user-installed package names.
 */
package app.device.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装应用的扫描
 */
public final class PackageScanner {

    private PackageScanner() {
    }

    /**
     * 用户安装的（非系统）应用包名，不含本应用
     */
    public static List<String> listUserPackages(Context context) {
        List<String> packages = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // A clear FLAG_SYSTEM bit marks an app that is not part of the system image. Updated
            // system apps keep the flag, so they are left out, as is this app's own package.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(context.getPackageName())) {
                packages.add(info.packageName);
            }
        }
        return packages;
    }
}
