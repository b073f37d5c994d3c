// Stand-in for PermissionX DefaultDialog (obfuscated): a plain Dialog.
package la;

public class c_2 extends android.app.Dialog {
    public c_2(android.content.Context context) {
        super(context);
    }
}
