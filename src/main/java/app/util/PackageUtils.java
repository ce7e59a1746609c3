/*
 * Package helpers for notification cleaning: a permission check that defers to PermissionUtils, a
 * component restart, and an ignore list. The ignore list is kept in preferences as a JSON array
 * string of package names, under a key from StringCrypto.decrypt. seedIgnoreList writes the first
 * list, and loadIgnoreList parses it again on every read. isIgnoredPackage and splitInstalledApps
 * both query that fresh copy, so each call sees the list as it is currently stored.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;


import com.lanravik.gjql.model.AppFileModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.core.StringCrypto;
import app.permission.PermissionUtils;
import app.device.packages.PackageScanner;

/**
 * 通知清理用到的包相关工具：通知使用权、不拦截名单
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * 本应用的通知监听服务是否已获授权
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        return PermissionUtils.isNotificationListenerEnabled(context);
    }

    /**
     * 先禁用再启用组件，让系统重新绑定通知监听服务
     */
    public static void restartComponent(Context context, Class<?> cls) {
        PackageManager pm = context.getPackageManager();
        ComponentName component = new ComponentName(context, cls);
        // Disabling and then enabling makes the system drop and register the component again. The
        // enable must come last so the component ends up enabled, and DONT_KILL_APP keeps the
        // app's process alive through both changes.
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * 首次运行时建立不拦截名单（JSON 数组，先放入本应用）
     */
    public static void seedIgnoreList(Context context) {
        String stored = (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), "");
        // Only a missing or empty value is seeded, and the seeded list holds just this app's
        // package name. An existing list, even one that lacks this app, is never overwritten.
        if (TextUtils.isEmpty(stored)) {
            PrefsUtils.putPreference(context, StringCrypto.decrypt(""), new JSONArray().put(context.getPackageName()).toString());
        }
    }

    /**
     * 包名是否在不拦截名单里
     */
    public static boolean isIgnoredPackage(Context context, String pkg) {
        // Parses the whole stored list on each call. A missing or unreadable list means no package
        // is ignored.
        return loadIgnoreList(context).contains(pkg);
    }

    /**
     * 已安装的用户应用分成两组：first 为不拦截的，second 为拦截的（选中）
     */
    public static Pair<List<AppFileModel>, List<AppFileModel>> splitInstalledApps(Context context) {
        List<String> ignoreList = loadIgnoreList(context);
        List<AppFileModel> ignored = new ArrayList<>();
        List<AppFileModel> intercepted = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // Apps come in the order PackageScanner lists them. An ignored app gets select false and
        // an intercepted one gets select true, so select is true exactly for the second group.
        for (String pkg : PackageScanner.listUserPackages(context)) {
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                AppFileModel model = new AppFileModel();
                model.setPkg(pkg);
                model.setName(info.loadLabel(pm).toString());
                model.setIcon(info.loadIcon(pm));
                boolean ignore = ignoreList.contains(pkg);
                model.setSelect(!ignore);
                (ignore ? ignored : intercepted).add(model);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return new Pair<>(ignored, intercepted);
    }

    /**
     * Returns a new list each time, empty when nothing is stored. If the stored text is not a
     * valid JSON array, the error is logged and the entries read so far are returned. That is none
     * when the array itself fails to parse.
     */
    private static List<String> loadIgnoreList(Context context) {
        List<String> list = new ArrayList<>();
        String stored = (String) PrefsUtils.getPreference(context, StringCrypto.decrypt(""), "");
        if (TextUtils.isEmpty(stored)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
