// Stand-in for AppCompat AppCompatDialog: a plain Dialog.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
