/*
 * An activity base that adds nothing to AppBaseActivity.
 */
package app.scan;

import app.popup.AppBaseActivity;

public class ScanBaseActivity extends AppBaseActivity {
}
