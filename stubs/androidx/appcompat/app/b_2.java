// Stand-in for AppCompat AppCompatDialog under its obfuscated name (b_2).
package androidx.appcompat.app;

import android.content.Context;

public class b_2 extends app.popup.ActiveDialog {
    public b_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
