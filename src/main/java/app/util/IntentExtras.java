/*
 * Puts one value into an Intent under a key, choosing the putExtra overload from the value's
 * runtime type, and returns the same Intent so calls can be chained.
 */
package app.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class IntentExtras {

    public static Intent putTypedExtra(Intent intent, String key, Object value) {
        // Checked first, so String and every array type, which are Serializable, are stored
        // through the Serializable overload. A null or unmatched value leaves the intent
        // unchanged.
        if (value instanceof Serializable)
            intent.putExtra(key, (Serializable) value);
        else if (value instanceof String)
            intent.putExtra(key, (String)value);
        else if (value instanceof String[])
            intent.putExtra(key, (String[]) value);
        else if (value instanceof boolean[])
            intent.putExtra(key, (boolean[]) value);
        else if (value instanceof short[])
            intent.putExtra(key, (short[]) value);
        else if (value instanceof int[])
            intent.putExtra(key, (int[]) value);
        else if (value instanceof long[])
            intent.putExtra(key, (long[]) value);
        else if (value instanceof float[])
            intent.putExtra(key, (float[]) value);
        else if (value instanceof double[])
            intent.putExtra(key, (double[]) value);
        else if (value instanceof Bundle)
            intent.putExtra(key, (Bundle) value);
        else if (value instanceof byte[])
            intent.putExtra(key, (byte[]) value);
        else if (value instanceof char[])
            intent.putExtra(key, (char[]) value);
        else if (value instanceof Parcelable)
            intent.putExtra(key, (Parcelable)value);
        else if (value instanceof Parcelable[])
            intent.putExtra(key, (Parcelable[]) value);
        else if (value instanceof CharSequence)
            intent.putExtra(key, (CharSequence)value);
        else if (value instanceof CharSequence[])
            intent.putExtra(key, (CharSequence[])value);
        return intent;
    }
}
