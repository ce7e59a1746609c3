/*
 * Reads and writes single values in one private SharedPreferences file named after the app's
 * package. The stored type follows the Java type of the value.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的偏好设置读写（一个 SharedPreferences 文件）
 */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * 读取 key 的值，类型由默认值决定；没有存过或存的是别的类型时返回默认值
     */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        // The value is fetched untyped from getAll and checked against the default's class. A
        // stored Integer 5 read with default 0L is not a Long, so 0L comes back instead of a
        // ClassCastException.
        Object value = getPreferences(context).getAll().get(key);
        if (value == null || !defaultValue.getClass().isInstance(value)) {
            return defaultValue;
        }
        return value;
    }

    /**
     * 按值的类型写入 String / Long / Integer / Boolean / Float
     */
    public static void putPreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, including Double and null, is stored as its string form: 1.5d
            // becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        putPreference(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        putPreference(context, key, value);
    }

    public static void removePreference(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
