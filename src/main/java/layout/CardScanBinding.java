/*
 * Inflates the card scan layout and keeps its views in final fields; the constructor is private,
 * so instances come only from inflate, which builds the tree without a parent.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nicai.caixunhelper.R;

/** Views of the travel-permit scan screen (camera_card_scan_activity). */
public final class CardScanBinding {
    public final View root;
    public final ImageView cardImage;
    public final RadioGroup cardTypeGroup;
    public final Button uploadButton;
    public final Button cameraButton;
    public final Button recognizeButton;
    public final View backButton;
    public final TextView resultText;

    /**
     * findViewById yields null for any id missing from the layout, and that null is stored without
     * a check.
     */
    private CardScanBinding(View root) {
        this.root = root;
        cardImage = root.findViewById(R.id.card_image);
        cardTypeGroup = root.findViewById(R.id.card_type_group);
        uploadButton = root.findViewById(R.id.upload_button);
        cameraButton = root.findViewById(R.id.camera_button);
        recognizeButton = root.findViewById(R.id.recognize_button);
        backButton = root.findViewById(R.id.back_button);
        resultText = root.findViewById(R.id.resultText);
    }

    public static CardScanBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root is returned detached,
        // and its layout_ attributes are not applied because no parent is given.
        return new CardScanBinding(inflater.inflate(R.layout.camera_card_scan_activity, null, false));
    }
}
