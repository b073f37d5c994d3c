// Stand-in for PermissionX ExplainScope: showRequestReasonDialog() shows the reason dialog; OK requests, cancel
// ends the request.
package com.permissionx.guolindev.request;

import android.app.AlertDialog;

import java.util.List;

public class ExplainScope {
    public final PermissionBuilder permissionBuilder;

    public ExplainScope(PermissionBuilder request) {
        this.permissionBuilder = request;
    }

    public void showRequestReasonDialog(List<String> permissions, String message, String positiveText, String negativeText) {
        AlertDialog.Builder d = new AlertDialog.Builder(permissionBuilder.activity).setMessage(message).setCancelable(false)
                .setPositiveButton(positiveText, (dlg, w) -> permissionBuilder.ask(permissions));
        if (negativeText != null) d.setNegativeButton(negativeText, (dlg, w) -> permissionBuilder.finish());
        d.show();
    }
}
