/*
 * Abstract data-binding base for a layout with four corner panels, a footer and an image, keeping
 * each one as a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout bottomLeftLayout;

  public final LinearLayout bottomRightLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout topLeftLayout;

  public final LinearLayout topRightLayout;

  public ContentLayoutBinding(Object component, View view,
      int localFieldCount, LinearLayout topLeftLayout, LinearLayout topRightLayout, LinearLayout bottomLeftLayout,
      LinearLayout bottomRightLayout, LinearLayout footerLayout, ImageView imageView) {
    // The arguments come in the order top-left, top-right, bottom-left, bottom-right, footer,
    // image, and SettingsBindingImpl follows this order when it passes its slots 3 to 6, then 2,
    // then 1.
    super(component, view, localFieldCount);
    this.topLeftLayout = topLeftLayout;
    this.topRightLayout = topRightLayout;
    this.bottomLeftLayout = bottomLeftLayout;
    this.bottomRightLayout = bottomRightLayout;
    this.footerLayout = footerLayout;
    this.imageView = imageView;
  }
}
