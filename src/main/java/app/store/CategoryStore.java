/*
 * Wraps the private "app_settings" preferences file in a Settings holder. getInstance builds a new
 * store on every call and always passes the application context, so no store holds the calling
 * activity, and every store reads the same file.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings store; {@code isAgressment} (the accepted agreement) lives here.
 */
public final class CategoryStore {
    private final Settings settings;

    private CategoryStore(Context context) {
        settings = new Settings(context.getSharedPreferences("app_settings", Context.MODE_PRIVATE));
    }

    public static CategoryStore getInstance(Context context) {
        return new CategoryStore(context.getApplicationContext());
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        /**
         * Exposed directly, so callers read and write keys on it themselves.
         */
        public final SharedPreferences preferences;

        Settings(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
