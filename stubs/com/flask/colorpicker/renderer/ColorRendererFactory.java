// Stand-in for QuadFlask colorpicker ColorWheelRendererBuilder (renamed): create() gives the wheel's renderer.
package com.flask.colorpicker.renderer;

public final class ColorRendererFactory {
    public static com.flask.colorpicker.ColorPickerView.Renderer create(int wheelType) {
        return new com.flask.colorpicker.ColorPickerView.Renderer(wheelType);
    }
}
