package app.pdfconvert;

import java.util.List;

import app.permission.PermissionRationaleListener;
import app.permission.scope.PermissionRequestScope;
import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

/** Explains the storage permission before the system asks (images to PDF). */
public final class ExplainReasonCallback implements PermissionRationaleListener {
    public final ImageToPdfActivity activity;

    public ExplainReasonCallback(ImageToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPermissionRationale(PermissionRequestScope scope, List list) {
        scope.showRationaleDialog(list, "为了更好的体验，我们需要获取您存储权限，请允许我们访问您的存储空间", "好的", "取消");
    }
}
