/*
 * Reads one string value from the app's manifest meta-data through a shared reader instance.
 */
package app.privacy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class MetaDataHolder {

    public static final MetaDataReader instance = new MetaDataReader();

    public static final class MetaDataReader {
        public String getMetaData(Context context, String key) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(),
                        PackageManager.GET_META_DATA
                );
                // Returns null if the key is absent or not a string. Any exception, including a
                // missing meta-data bundle, yields an empty string instead.
                return appInfo.metaData.getString(key);
            } catch (Exception e) {
                return "";
            }
        }
    }
}
