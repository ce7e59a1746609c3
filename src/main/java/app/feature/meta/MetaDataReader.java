/*
 * Looks up a string from the application's manifest meta-data by key, swallowing any lookup
 * failure instead of letting it reach the caller.
 */
package app.feature.meta;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.core.StringCrypto;

public class MetaDataReader {
    static {
        StringCrypto.decrypt("");
        StringCrypto.decrypt("");
        StringCrypto.decrypt("");
        Build.BRAND.toLowerCase();
        StringCrypto.decrypt("");
        StringCrypto.decrypt("");
        StringCrypto.decrypt("");
        StringCrypto.decrypt("");
    }

    public static String readMetaData(Context context, String key) {
        try {
            // Any exception, such as an unknown package or a null metaData bundle when the
            // manifest declares none, becomes "". A key that is absent from an existing bundle
            // makes getString return null rather than "".
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
