/*
 * Keeps one SharedPreferences instance in a static singleton: init opens the private file named
 * after the package, and isInitialized reports whether init has run yet.
 */
package com.shared.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide access to the package-named preferences; the hubs initialise it once.
 */
public final class GlobalPreferenceManager {
    public static final GlobalPreferenceManager INSTANCE = new GlobalPreferenceManager();
    /**
     * Null until init runs, so readers should check isInitialized first.
     */
    public SharedPreferences preferences;

    public boolean isInitialized() {
        return preferences != null;
    }

    /**
     * A repeated call opens the same package-named file again and replaces the reference.
     */
    public void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
