package com.ralrobex.pic_toolslibrary.pdf;

import android.os.Bundle;
import android.widget.Toast;

import java.util.List;

import app.click.ActivityClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.permission.PermissionListener;
import app.permission.PermissionRationaleListener;
import app.permission.scope.PermissionRequestScope;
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
        AppPreferences.init(this);
        findViewById(R.id.selectPdfButton).setOnClickListener(new ToolClickListener(this, 8));
        convertButton.setOnClickListener(new DispatchingClickListener(this, 11));
    }

    /** Converts the picked PDF in the background. */
    public class ConvertTask extends PdfToImageTask {
    }

    public static final class ExplainReasonCallback implements PermissionRationaleListener {
        public final PdfToImageActivity activity;

        public ExplainReasonCallback(PdfToImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void showPermissionRationale(PermissionRequestScope scope, List list) {
            scope.showRationaleDialog(list, "为了更好的体验，我们需要获取您存储权限，请允许我们访问您的存储空间", "好的", "取消");
        }
    }

    public static final class ForwardToSettingsCallback implements ja.b_2 {
        public final PdfToImageActivity activity;

        public ForwardToSettingsCallback(PdfToImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void c(b2.a_2 scope, List<String> deniedList) {
            scope.g(deniedList, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
        }
    }

    /** With storage granted, picks the PDF (request 2); a refusal is remembered. */
    public static final class RequestCallback implements PermissionListener {
        public final PdfToImageActivity activity;

        public RequestCallback(PdfToImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPermissionResult(boolean allGranted, List grantedList, List deniedList) {
            if (allGranted) {
                new ActivityClickListener(activity, 29).onClick(null);
            } else {
                AppPreferences.preference.edit().putBoolean("isGetFilePremiss", true).apply();
                Toast.makeText(activity, "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
            }
        }
    }
}
