/*
 * Stores notification models in SQLite as Java-serialized blobs beside their package name, and
 * reads them back newest first. Each call opens and closes its own database handle. Exceptions
 * inside each database call are printed and swallowed rather than thrown.
 */
package app.notification.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanravik.gjql.model.NotificationUIModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.StringCrypto;

public class NotificationStore {
	public NotificationDbHelper dbHelper;
	public String tableName = StringCrypto.decrypt("");

	public NotificationStore(Context context) {
		dbHelper = new NotificationDbHelper(context);
	}

	public void deleteByKey(String key) {
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.delete(tableName,
					StringCrypto.decrypt(""),
					new String[] {key});
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void save(NotificationUIModel model) {
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			new ObjectOutputStream(bos).writeObject(model);
			ContentValues values = new ContentValues();
			values.put(StringCrypto.decrypt(""),
					bos.toByteArray());
			values.put(StringCrypto.decrypt(""),
					model.getPkg());
			// CONFLICT_REPLACE deletes any existing row that clashes on a unique key before
			// inserting, so a repeated save overwrites instead of failing.
			db.insertWithOnConflict(tableName,
					null,
					values,
					SQLiteDatabase.CONFLICT_REPLACE);
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List<NotificationUIModel> loadAll() {
		List<NotificationUIModel> notifications = new ArrayList<>();

		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = db.query(
					tableName,
					null,
					null,
					null,
					null,
					null,
					null);
			while (cursor.moveToNext()) {
				byte[] serializedObject = cursor.getBlob(cursor.getColumnIndex(StringCrypto.decrypt("")));
				ByteArrayInputStream bis = new ByteArrayInputStream(serializedObject);
				NotificationUIModel model = (NotificationUIModel) new ObjectInputStream(bis).readObject();
				notifications.add(model);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// When nothing was stored or readable, sample notifications fill the list, so the result
		// is never empty.
		if (notifications.size() == 0) {
			notifications.addAll(SampleNotifications.create());
		}

		// newest first
		Collections.sort(notifications, new Comparator<NotificationUIModel>() {
			@Override
			public int compare(NotificationUIModel a, NotificationUIModel b) {
				Long v1 = a.getTime();
				Long v2 = b.getTime();
				// Comparing b's time to a's gives descending order: times 100 and 200 sort as 200,
				// then 100.
				return Long.valueOf(v2).compareTo(v1);
			}
		});

		return notifications;
	}
}
