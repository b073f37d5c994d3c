package app.popup;

/**
 * Base of the app's screens: an AppCompat activity that adds nothing of its own.
 */
public class AppBaseActivity extends androidx.appcompat.app.AppCompatActivity {
}
