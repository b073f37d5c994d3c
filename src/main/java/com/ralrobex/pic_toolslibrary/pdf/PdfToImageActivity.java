/*
 * Rebuilds the accounts PDF-to-pictures screen with new button listeners, and supplies the
 * permission callbacks for it. onCreate lets the parent build the screen, then replaces the
 * listeners on the select and convert buttons. RequestCallback receives the permission outcome. On
 * a full grant it runs an ActivityClickListener bound to this activity. Otherwise it stores a
 * preference flag and shows the denied permissions in a long toast.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.os.Bundle;
import android.widget.Toast;

import java.util.List;

import app.click.ActivityClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.util.AppPreferences;
import com.nicai.caixunhelper.R;

/**
 * The PDF-to-pictures screen of the pic tools: the same screen as the accounts one, with the
 * storage permission asked before the PDF is picked.
 */
public class PdfToImageActivity extends com.ralterix.bc.accounts.pdf.PdfToImageActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises AppPreferences for this context; RequestCallback later writes through
        // AppPreferences.preference, which depends on this setup.
        AppPreferences.init(this);
        findViewById(R.id.selectPdfButton).setOnClickListener(new ToolClickListener(this, 8));
        // convertButton is inherited and prepared by super.onCreate, so this line must run after
        // that call.
        convertButton.setOnClickListener(new DispatchingClickListener(this, 11));
    }

    /** Converts the picked PDF in the background. */
    public class ConvertTask extends PdfToImageTask {
    }

    public static final class ExplainReasonCallback extends app.pdfconvert.ExplainReasonCallback {
        public ExplainReasonCallback(PdfToImageActivity activity) {
            super(activity);
        }
    }

    public static final class ForwardToSettingsCallback extends app.settings.SettingsForwardCallback {
        public ForwardToSettingsCallback(PdfToImageActivity activity) {
            super(activity);
        }
    }

    /** With storage granted, picks the PDF (request 2); a refusal is remembered. */
    public static final class RequestCallback implements com.permissionx.guolindev.callback.RequestCallback {
        public final PdfToImageActivity activity;

        public RequestCallback(PdfToImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean allGranted, List grantedList, List deniedList) {
            if (allGranted) {
                // onClick receives null because no real view was tapped; the listener is invoked
                // directly from the permission result.
                new ActivityClickListener(activity, 29).onClick(null);
            } else {
                // Once written, the flag stays true; nothing in this file clears it.
                AppPreferences.preference.edit().putBoolean("isGetFilePremiss", true).apply();
                Toast.makeText(activity, "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
            }
        }
    }
}
