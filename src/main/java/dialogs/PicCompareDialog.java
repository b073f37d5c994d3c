/*
 * A Dialog that inflates the compare layout, gathers its two image views into a Binding for the
 * caller to fill with the before and after images, and makes the close button dismiss.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.nicai.caixunhelper.R;

/** The photo taken next to the processed image the server returned. */
public class PicCompareDialog extends Dialog {
    public final Binding binding;

    /**
     * Nested holder so callers reach both image views through binding without repeating id
     * lookups.
     */
    public static final class Binding {
        public final ImageView oldPicView;
        public final ImageView newPicView;

        Binding(Dialog dialog) {
            oldPicView = dialog.findViewById(R.id.old_pic_view);
            newPicView = dialog.findViewById(R.id.new_pic_view);
        }
    }

    public PicCompareDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.camera_pic_compare_dialog);
        // Built only after setContentView, because the dialog's findViewById needs the content in
        // place.
        binding = new Binding(this);
        findViewById(R.id.compare_close_button).setOnClickListener(v -> dismiss());
    }
}
