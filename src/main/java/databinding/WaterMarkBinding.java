/*
 * Collects the watermark editor's controls from an already inflated root in one pass, so the
 * activity looks each id up once and afterwards works through typed final fields.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.nicai.caixunhelper.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/** View binding of activity_tools_water_mark. */
public final class WaterMarkBinding {
    public final View root;
    public final View backButton;
    public final View pickButton;
    public final View saveButton;
    public final ImageView previewImage;
    public final TextInputLayout textInputLayout;
    public final EditText textInput;
    public final MaterialButtonToggleGroup spacingGroup;
    public final DiscreteSeekBar sizeSeekBar;
    public final DiscreteSeekBar alphaSeekBar;
    public final DiscreteSeekBar rotationSeekBar;
    public final CardView colorCard;

    /**
     * root must be the inflated activity_tools_water_mark view; findViewById returns null for any
     * id outside that tree, and the null is stored unchecked in the final field.
     */
    public WaterMarkBinding(View root) {
        this.root = root;
        // The back, pick and save fields are typed as plain View, so any clickable widget with
        // these ids satisfies them.
        backButton = root.findViewById(R.id.wm_back);
        pickButton = root.findViewById(R.id.wm_pick);
        saveButton = root.findViewById(R.id.wm_save);
        previewImage = root.findViewById(R.id.wm_preview);
        textInputLayout = root.findViewById(R.id.wm_input_layout);
        textInput = root.findViewById(R.id.wm_input);
        // The field type must match the widget in the layout, since the generic findViewById
        // result is cast on assignment and a mismatch throws ClassCastException.
        spacingGroup = root.findViewById(R.id.wm_spacing);
        sizeSeekBar = root.findViewById(R.id.wm_size);
        alphaSeekBar = root.findViewById(R.id.wm_alpha);
        rotationSeekBar = root.findViewById(R.id.wm_rotation);
        colorCard = root.findViewById(R.id.wm_color);
    }
}
