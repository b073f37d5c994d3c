/*
 * Passes its activity, path and kind straight to ScanCompletedListener and adds no behaviour of
 * its own.
 */
package app.scan;

import android.app.Activity;

import app.media.ScanCompletedListener;

// Ends the save-end page's copy (app.popup.TaskRunnable kind 9): the same tip as the other saves.
public final class ScanListener extends ScanCompletedListener {
    public ScanListener(Activity activity, String path, int kind) {
        super(activity, path, kind);
    }
}
