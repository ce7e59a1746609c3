// Stand-in for the tool-box module's dialog helper (the maker's in-house library, not available here).
package modules.app.common.helper;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a message dialog over an Activity and hands the pressed button's text back. */
public final class ActivityHelper {

    public static final ActivityHelper dialogs = new ActivityHelper();

    public void show(Activity activity, String message, final StringCallback callback, String title) {
        final String ok = activity.getString(android.R.string.ok);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ok, (dialog, which) -> callback.onResult(ok))
                .show();
    }
}
