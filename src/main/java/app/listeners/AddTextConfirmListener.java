/*
 * Renders the typed text into a transparent bitmap sized to fit it and passes it to the second
 * edit screen through a static field, then finishes with RESULT_OK. If the input is empty, a toast
 * is shown instead and the screen stays open.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;
import com.nicai.caixunhelper.R;

public class AddTextConfirmListener implements View.OnClickListener {

    public final AddTextPageActivity activity;

    public AddTextConfirmListener(AddTextPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.textInput.getText().toString().equals("")) {
            String text = activity.textInput.getText().toString();
            float textSize = activity.textSize;
            // The color is read from the text view itself, not from the activity's stored color
            // field.
            int textColor = activity.textInput.getCurrentTextColor();

            // Draw the text onto a transparent bitmap sized to fit it
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            paint.setTypeface(activity.typeface);
            paint.setTextAlign(Paint.Align.LEFT);
            // ascent() is negative, so negating it gives the distance from the top of the text to
            // the baseline. Drawing at y = baseline keeps the ascenders inside the bitmap.
            float baseline = -paint.ascent();
            // Width and height are rounded to the nearest pixel by adding 0.5 before truncating.
            // The height covers ascent plus descent, so descenders are not clipped.
            Bitmap b = Bitmap.createBitmap((int) (paint.measureText(text) + 0.5F),
                    (int) (paint.descent() + baseline + 0.5F), Bitmap.Config.ARGB_8888);
            new Canvas(b).drawText(text, 0.0F, baseline, paint);

            if (b != null) {
                // Store in static variable
                SecondEditPageActivity.pendingTextBitmap = b;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } else {
            Toast.makeText(activity, R.string.Enter_Text, Toast.LENGTH_SHORT).show();
        }
    }
}
