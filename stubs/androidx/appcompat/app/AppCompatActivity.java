// Stand-in for AndroidX AppCompatActivity: a FragmentActivity; the app's screens extend it.
package androidx.appcompat.app;

/**
 * Adds nothing to FragmentActivity, unlike AppCompat's app-bar and theming support.
 */
public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
}
