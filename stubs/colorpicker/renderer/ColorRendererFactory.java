// Stand-in for QuadFlask colorpicker ColorWheelRendererBuilder (renamed): create() gives the wheel's renderer.
package colorpicker.renderer;

public final class ColorRendererFactory {
    public static colorpicker.ColorPickerView.Renderer create(int wheelType) {
        return new colorpicker.ColorPickerView.Renderer(wheelType);
    }
}
