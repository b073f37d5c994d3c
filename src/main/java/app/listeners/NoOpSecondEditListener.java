/*
 * Click handler whose onClick does nothing. Setting it on a view makes the view clickable with no
 * effect.
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

public class NoOpSecondEditListener implements View.OnClickListener {
    public NoOpSecondEditListener(SecondEditPageActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
