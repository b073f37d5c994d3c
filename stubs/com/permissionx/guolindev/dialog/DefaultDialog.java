// Stand-in for PermissionX DefaultDialog: a plain Dialog.
package com.permissionx.guolindev.dialog;

public class DefaultDialog extends android.app.Dialog {
    public DefaultDialog(android.content.Context context) {
        super(context);
    }
}
