// Stand-in for AndroidX CardView's delegate interface (CardViewDelegate): the card a background helper works on.
package androidx.cardview.widget;

public interface CardViewDelegate {
}
