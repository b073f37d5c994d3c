// Stand-in for QuadFlask colorpicker ColorWheelRendererBuilder: getRenderer() gives the wheel's renderer.
package com.flask.colorpicker.renderer;

public final class ColorWheelRendererBuilder {
    public static com.flask.colorpicker.ColorPickerView.Renderer getRenderer(int wheelType) {
        return new com.flask.colorpicker.ColorPickerView.Renderer(wheelType);
    }
}
