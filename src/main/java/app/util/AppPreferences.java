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
        SharedPreferences p = preference;
        if (p == null || !p.contains(key)) {
            return defaultValue;
        }
        Object v;
        if (defaultValue instanceof Boolean) {
            v = p.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            v = p.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            v = p.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            v = p.getFloat(key, (Float) defaultValue);
        } else {
            v = p.getString(key, (String) defaultValue);
        }
        return (T) v;
    }

    public void setValue(KProperty<?> property, T value) {
        SharedPreferences.Editor e = preference.edit();
        if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else {
            e.putString(key, (String) value);
        }
        e.apply();
    }
}
