/*
 * Opens the notification database at version 1 and, when it is first created, builds its schema
 * with two SQL statements.
 */
package app.notification.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.StringCrypto;

public class NotificationDbHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;

    // decoded once on class load, the result is not kept
    static {
        StringCrypto.decrypt("");
    }

    public NotificationDbHelper(Context context) {
        super(context, StringCrypto.decrypt(""), null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringCrypto.decrypt(""));
        db.execSQL(StringCrypto.decrypt(""));
    }

    /**
     * With no upgrade steps, raising DATABASE_VERSION leaves an existing database's schema as it
     * is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
