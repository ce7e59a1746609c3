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

    public static String readMetaData(Context c, String key) {
        try {
            ApplicationInfo applicationInfo = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
