// Stand-in for the ads SDK's wallpaper-ad launcher app.permission.WallpaperAdLauncher (the SDK is not available here).
// Shows no ad.
package app.permission;

import android.app.Activity;
import android.util.Log;

/**
 * 壁纸广告入口（替身，不展示广告）。
 */
public final class WallpaperAdLauncher {

    public static final WallpaperAdLauncher INSTANCE = new WallpaperAdLauncher();

    private WallpaperAdLauncher() {
    }

    public final void showPreview(Activity activity) {
        Log.i("WallpaperAdLauncher", "no wallpaper ad in this build");
    }
}
