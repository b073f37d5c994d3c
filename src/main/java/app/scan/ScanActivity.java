/*
 * Empty screen base that adds only a constant FLAG of 0.
 */
package app.scan;

import app.popup.AppBaseActivity;

/** Base of the save-end screens whose picture TaskRunnable kind 9 saves to /jicheng/文档扫描/. */
public class ScanActivity extends AppBaseActivity {
    public static final int FLAG = 0;
}
