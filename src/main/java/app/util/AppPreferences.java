/*
 * Binds one key of a shared SharedPreferences to a typed value. getValue chooses the typed getter
 * from the class of the default value, and setValue chooses the putter from the class of the new
 * value. Both take a KProperty but work only from the key. Every instance shares the static
 * preference, and reads return the default until that preference is set.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/**
 * A preference-backed property: the value lives in {@link #preference} under {@code key}; its
 * type follows the default value (Boolean, Integer, Long, Float or String).
 */
public final class AppPreferences<T> {
    /** The app's preferences file (named after the package); set by the screens at start. */
    public static SharedPreferences preference;

    public final String key;
    public final T defaultValue;

    public AppPreferences(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** Opens the package-named preferences file once, for screens that may be started first. */
    public static void init(Context context) {
        if (preference == null) {
            preference = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue(KProperty<?> property) {
        SharedPreferences prefs = preference;
        // A missing file or a missing key both give the default without calling any typed getter.
        if (prefs == null || !prefs.contains(key)) {
            return defaultValue;
        }
        Object value;
        // The branch follows the default's class. A default of 0 reads with getInt, and a null
        // default falls to getString.
        if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            // SharedPreferences throws ClassCastException if the key was stored under another
            // type, for example written as a String but read here as an Integer.
            value = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(key, (Float) defaultValue);
        } else {
            value = prefs.getString(key, (String) defaultValue);
        }
        // This unchecked cast matches T as long as the key was written with the same type as the
        // default.
        return (T) value;
    }

    public void setValue(KProperty<?> property, T value) {
        // preference must already be set, because this method uses it without a null check.
        SharedPreferences.Editor editor = preference.edit();
        // The putter follows the value's own class, so a null value goes to putString.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates memory at once and writes to disk in the background, so a getValue
        // straight after sees the new value.
        editor.apply();
    }
}
