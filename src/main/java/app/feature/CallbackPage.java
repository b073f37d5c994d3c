package app.feature;

/**
 * Owner of the deferred result callbacks that androidx.activity.g_2 kind 14 runs; only its class
 * initialisation is read there.
 */
public final class CallbackPage {
    public static int FLAGS;
}
