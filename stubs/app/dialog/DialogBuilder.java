// Stand-in for AppCompat AlertDialog.Builder under its cleaned name (app.dialog.DialogBuilder).
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
