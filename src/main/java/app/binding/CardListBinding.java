/*
 * Plain view-binding holder for a card list layout: it stores the view references given to its
 * constructor and exposes the FrameLayout as the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout contentLayout;

  public final CardView cardBottom;

  public final CardView cardTop;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final LinearLayout bottomPanel;

  public final CardView cardFooter;

  public final LinearLayout footerLayout;

  @Override
  public View getRoot() {
    // Returns the first constructor argument, so that argument must be the top view of the
    // inflated layout.
    return rootView;
  }

  public CardListBinding(FrameLayout rootView, CardView cardList,
      LinearLayout contentLayout,
       CardView cardBottom,
       CardView cardTop,
       LinearLayout leftPanel,
       LinearLayout rightPanel,
       LinearLayout bottomPanel,
       CardView cardFooter, LinearLayout footer, LinearLayout footerLayout) {
    // Nothing is checked for null, so a missing view reaches callers as a null field.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardBottom = cardBottom;
    this.cardTop = cardTop;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.cardFooter = cardFooter;
    this.footerLayout = footerLayout;
  }
}
