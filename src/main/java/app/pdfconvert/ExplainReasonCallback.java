/*
 * PermissionX hook run when a permission needs explaining: it shows PermissionX's reason dialog
 * for the listed permissions, with a fixed message and confirm and cancel labels.
 */
package app.pdfconvert;

import java.util.List;

import com.permissionx.guolindev.request.ExplainScope;

/** Explains the storage permission before the system asks (the PDF screens). */
public class ExplainReasonCallback implements com.permissionx.guolindev.callback.ExplainReasonCallback {
    /** The screen asking: the PDF screens and fragments. */
    public final Object host;

    public ExplainReasonCallback(Object host) {
        this.host = host;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List list) {
        scope.showRequestReasonDialog(list, "为了更好的体验，我们需要获取您存储权限，请允许我们访问您的存储空间", "好的", "取消");
    }
}
