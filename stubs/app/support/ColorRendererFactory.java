// Stand-in for QuadFlask colorpicker ColorWheelRendererBuilder (renamed): createRenderer() gives the wheel's renderer.
package app.support;

public final class ColorRendererFactory {
    public static colorpicker.ColorPickerView.Renderer createRenderer(int wheelType) {
        return new colorpicker.ColorPickerView.Renderer(wheelType);
    }
}
