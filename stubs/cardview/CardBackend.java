// Stand-in for AndroidX CardView's CardViewImpl: the card-background strategy a helper class implements.
package cardview;

public interface CardBackend {
}
