// Stand-in for QuadFlask colorpicker ColorWheelRendererBuilder (renamed), R8-merged with a PermissionX
// ExplainReasonCallback: createRenderer() gives the wheel's renderer; as a callback it shows the storage reason.
package app.transform;

import java.util.List;

public final class ColorRendererFactory implements com.permissionx.guolindev.callback.ExplainReasonCallback {
    public static com.flask.colorpicker.ColorPickerView.Renderer createRenderer(int wheelType) {
        return new com.flask.colorpicker.ColorPickerView.Renderer(wheelType);
    }

    @Override
    public void onExplainReason(com.permissionx.guolindev.request.ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, "为了更好的体验，我们需要获取您存储权限，请允许我们访问您的存储空间", "好的", "取消");
    }
}
