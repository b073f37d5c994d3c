/*
 * Handles button clicks for three actions chosen by type, and the three Object fields are cast to
 * different types in each case. Types 0 and 1 close a dialog, put a string on the clipboard and
 * show a success banner. Any other type reads a password from a text field and asks the PDF
 * activity to add it to its file.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.tapadoo.alerter.Alerter;

import com.ralrobex.smalltoolslibrary.HistoryActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nicai.caixunhelper.R;
import com.ralterix.bc.accounts.pdf.AddPasswordToPdfActivity;

import java.util.Objects;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Types 0 and 1 expect a dialog, an Activity context and the text. Any other value expects the
     * activity, the password field and its layout, and a mismatch fails with ClassCastException on
     * click.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickActionListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AlertDialog alertDialog = (AlertDialog) this.first;
                Context context = (Context) this.second;
                String text = (String) this.third;
                alertDialog.dismiss();
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", text));
                // Alerter needs an Activity, so the context passed for these types has to be one.
                Alerter tipDialog = Alerter.create((Activity) context);
                tipDialog.setTitle(R.string.copy_success_txt);
                tipDialog.setText(R.string.copy_success_tips);
                tipDialog.setBackgroundColorInt(context.getResources().getColor(R.color.success));
                tipDialog.show();
                return;
            }
            // Same as type 0, except the banner texts are literal strings instead of resources.
            case 1: {
                AlertDialog alertDialog = (AlertDialog) this.first;
                Context context = (Context) this.second;
                String text = (String) this.third;
                // reading the field makes sure HistoryActivity is initialised
                int initMarker = HistoryActivity.INIT_MARKER;
                alertDialog.dismiss();
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", text));
                Alerter tipDialog = Alerter.create((Activity) context);
                tipDialog.setTitle("复制成功");
                tipDialog.setText("已成功将内容复制到剪切板");
                tipDialog.setBackgroundColorInt(context.getResources().getColor(R.color.success));
                tipDialog.show();
                return;
            }
            default: {
                AddPasswordToPdfActivity addPasswordToPdfActivity = (AddPasswordToPdfActivity) this.first;
                TextInputEditText passwordInput = (TextInputEditText) this.second;
                TextInputLayout passwordLayout = (TextInputLayout) this.third;
                Objects.requireNonNull(addPasswordToPdfActivity);
                // Surrounding spaces are trimmed, so input of only spaces counts as empty and
                // shows the error instead of being used.
                String password = passwordInput.getText().toString().trim();
                if (password.isEmpty()) {
                    passwordLayout.setError("请输入密码");
                    return;
                }
                // Clearing the error removes a message left over from an earlier empty attempt.
                passwordLayout.setError(null);
                // With no PDF file chosen yet, the click does nothing beyond clearing the error.
                if (addPasswordToPdfActivity.pdfFile != null) {
                    Toast.makeText(addPasswordToPdfActivity, "请稍等，正在转化中", Toast.LENGTH_SHORT).show();
                    try {
                        addPasswordToPdfActivity.addPassword(Uri.fromFile(addPasswordToPdfActivity.pdfFile), password);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
