/*
 * View-binding holder for an item layout with an image and a title inside a ConstraintLayout; the
 * constructor stores the three views and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView itemImage;

  public final TextView itemTitle;

  @Override
  public View getRoot() {
    return rootView;
  }

  public SimpleItemBinding(ConstraintLayout rootView, ImageView itemImage,
       TextView itemTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }
}
