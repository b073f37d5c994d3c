/*
 * Does nothing for any dialog button or which value; having no state, one shared INSTANCE can be
 * reused.
 */
package app.click;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
