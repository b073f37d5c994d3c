/*
 * Fixes kind at 0 and otherwise keeps ScanCompletedListener's dialog-closing and banner behaviour
 * unchanged.
 */
package app.scan;

import android.app.Activity;

import app.media.ScanCompletedListener;

// Ends the sketch save (androidx.activity.DeferredTask kind 9): the same tip as the other saves.
public final class SavedImageScanListener extends ScanCompletedListener {
    public SavedImageScanListener(Activity activity, String path) {
        super(activity, path, 0);
    }
}
