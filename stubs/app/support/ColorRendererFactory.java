// Stand-in for QuadFlask colorpicker ColorWheelRendererBuilder (renamed, R8-merged with kotlin-stdlib ResultKt):
// createRenderer() gives the wheel's renderer; wrapFailure() is createFailure.
package app.support;

public final class ColorRendererFactory {
    public static com.flask.colorpicker.ColorPickerView.Renderer createRenderer(int wheelType) {
        return new com.flask.colorpicker.ColorPickerView.Renderer(wheelType);
    }

    public static Object wrapFailure(Throwable t) {
        return new app.result.Outcome.Failure(t);
    }
}
