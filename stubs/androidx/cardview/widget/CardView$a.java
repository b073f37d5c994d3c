// Stand-in for AndroidX CardView's delegate object (CardView$a, a top-level class here): the card as CardHost.
package androidx.cardview.widget;

import cardview.CardHost;

public class CardView$a implements CardHost {
    /** The card background drawable the background helper keeps. */
    public Object a;
    public CardView this$0;

    /** getPreventCornerOverlap. */
    public boolean a() {
        return this$0.preventCornerOverlap;
    }

    /** setShadowPadding: the card's padding. */
    public void b(int left, int top, int right, int bottom) {
        this$0.setPadding(left, top, right, bottom);
    }
}
