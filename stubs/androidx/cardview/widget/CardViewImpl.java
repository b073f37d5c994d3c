// Stand-in for AndroidX CardView's CardViewImpl: the card-background strategy a helper class implements.
package androidx.cardview.widget;

public interface CardViewImpl {
}
