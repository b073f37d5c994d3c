// Stand-in for AndroidX CardView's delegate object (CardView$a, a top-level class here): the card as CardViewDelegate.
package androidx.cardview.widget;

public class CardView$a implements CardViewDelegate {
    /** The card background drawable the background helper keeps. */
    public Object mCardBackground;
    public CardView this$0;

    public boolean getPreventCornerOverlap() {
        return this$0.preventCornerOverlap;
    }

    /** the card's padding. */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        // Content padding is not added here, unlike AndroidX CardView's delegate.
        this$0.setPadding(left, top, right, bottom);
    }
}
