/*
 * Constructs and discards a NotificationDbHelper; constructing it alone does not open the
 * database.
 */
package app.notification.cache;

import android.content.Context;

import app.core.StringCrypto;

public class StoreBootstrap {

    public StoreBootstrap(Context context) {
        StringCrypto.decrypt("HVU9");
        new NotificationDbHelper(context);
    }
}
