// Stand-in for Glide Transition (renamed): a type only; loads here are not animated.
package app.transition;

public interface Transition {
}
