// Stand-in for QuadFlask colorpicker ColorWheelRendererBuilder (renamed): createRenderer() gives the wheel's renderer.
package app.support;

public final class ColorRendererFactory {
    public static com.flask.colorpicker.ColorPickerView.Renderer createRenderer(int wheelType) {
        return new com.flask.colorpicker.ColorPickerView.Renderer(wheelType);
    }
}
