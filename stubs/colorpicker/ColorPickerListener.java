// Stand-in for QuadFlask colorpicker ColorPickerClickListener (renamed): the same type as app.colorpicker.ColorPickerListener.
package colorpicker;

public interface ColorPickerListener extends app.colorpicker.ColorPickerListener {
}
