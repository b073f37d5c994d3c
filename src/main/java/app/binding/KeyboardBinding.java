/*
 * View-binding holder for a keyboard entry layout, giving typed access to its amount field, image,
 * list, keyboard view and title bar under a ConstraintLayout root.
 */
package app.binding;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class KeyboardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText amountInput;

  public final ImageView image;

  public final RecyclerView recyclerView;

  public final KeyboardView keyboard;

  public final RelativeLayout title;

  @Override
  public View getRoot() {
    // Returns the ConstraintLayout passed first to the constructor as the layout's top view.
    return rootView;
  }

  /**
   * frame and result are accepted but not stored. Argument order differs from
   * field order, so match arguments by name.
   */
  public KeyboardBinding(ConstraintLayout rootView,
         RecyclerView recyclerView,
         EditText amountInput,
         ImageView image,
         KeyboardView keyboard,
        FrameLayout frame, RelativeLayout title,
        TextView result) {
    // Fields are final and set only here, so the holder never changes after construction, and null
    // arguments are stored as they are.
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.amountInput = amountInput;
    this.image = image;
    this.keyboard = keyboard;
    this.title = title;
  }
}
