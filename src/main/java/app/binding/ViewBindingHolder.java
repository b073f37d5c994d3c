/*
 * One view-binding holder that serves two layouts: each constructor records which layout it was
 * given through kind, and getRoot casts root to match.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewBindingHolder implements ViewBinding {
  @Override
  public View getRoot() {
    // kind 0 comes from the ConstraintLayout constructor, and any other value, which here is only
    // 1, is treated as a LinearLayout root.
    switch (this.kind) {
      case 0:
        return (ConstraintLayout) root;
      default:
        return (LinearLayout) root;
    }
  }

  // 0：根布局为 ConstraintLayout；1：根布局为 LinearLayout
  public final int kind;
  public final Object root;

  /**
   * Typed as Object because the two constructors store different view types: for kind 0, iconView
   * is an ImageView and actionView a WebView, and for kind 1, iconView and valueView are TextViews
   * and actionView a LinearLayout, so callers must cast according to kind.
   */
  public final Object iconView;

  public final Object valueView;

  public final Object actionView;

  public final TextView label;

  public ViewBindingHolder(ConstraintLayout root, ImageView iconView,
      ConstraintLayout valueView, TextView label, WebView actionView) {
    this.kind = 0;
    this.root = root;
    this.iconView = iconView;
    this.valueView = valueView;
    this.label = label;
    this.actionView = actionView;
  }

  public ViewBindingHolder(LinearLayout root, TextView label,
      TextView valueView, TextView iconView, LinearLayout actionView) {
    this.kind = 1;
    this.root = root;
    this.label = label;
    this.iconView = iconView;
    this.valueView = valueView;
    this.actionView = actionView;
  }
}
