/*
 * Contract that returns an Activity class, used as the router given to SdkLauncher.
 */
package app.contract;

import android.app.Activity;

public interface PageRouter {
    Class<? extends Activity> getActivityClass();
}
