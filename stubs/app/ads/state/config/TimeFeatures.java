// Stand-in for the maker's in-house permission library (not available here): the permissions the app's features need.
package app.ads.state.config;

import android.Manifest;

public final class TimeFeatures {

    /** 使用情况访问 */
    public static final String[] PERMISSIONS = {Manifest.permission.PACKAGE_USAGE_STATS};

    private TimeFeatures() {
    }
}
