package app.pdfconvert;

import java.util.List;

import app.permission.PermissionRationaleListener;
import com.permissionx.guolindev.request.ExplainScope;

/** Explains the storage permission before the system asks (the PDF screens). */
public class ExplainReasonCallback implements PermissionRationaleListener {
    /** The screen asking: the PDF screens and fragments. */
    public final Object host;

    public ExplainReasonCallback(Object host) {
        this.host = host;
    }

    @Override
    public void showPermissionRationale(ExplainScope scope, List list) {
        scope.showRequestReasonDialog(list, "为了更好的体验，我们需要获取您存储权限，请允许我们访问您的存储空间", "好的", "取消");
    }
}
