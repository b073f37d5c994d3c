// Stand-in for AppCompat AppCompatDialog (cleaned name app.popup.ActiveDialog): a plain Dialog.
package app.popup;

import android.app.Dialog;
import android.content.Context;

public class ActiveDialog extends Dialog {
    public ActiveDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
