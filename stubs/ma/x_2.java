// Stand-in for PermissionX ExplainScope (obfuscated): a() shows the reason dialog; OK requests, cancel ends the request.
package ma;

import android.app.AlertDialog;

import java.util.List;

public class x_2 {
    public final u_2 b;

    public x_2(u_2 request) {
        this.b = request;
    }

    public void a(List<String> permissions, String message, String positiveText, String negativeText) {
        AlertDialog.Builder d = new AlertDialog.Builder(b.a).setMessage(message).setCancelable(false)
                .setPositiveButton(positiveText, (dlg, w) -> b.ask(permissions));
        if (negativeText != null) d.setNegativeButton(negativeText, (dlg, w) -> b.finish());
        d.show();
    }
}
