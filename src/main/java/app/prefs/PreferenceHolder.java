/*
 * Static holder for a SharedPreferences instance; it is null until something assigns it.
 */
package app.prefs;

import android.content.SharedPreferences;

/**
 * The package-named preferences, set by the hubs on start.
 */
public final class PreferenceHolder {
    public static SharedPreferences preferences;
}
