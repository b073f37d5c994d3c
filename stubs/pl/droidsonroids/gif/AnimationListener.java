// Stand-in for android-gif-drawable AnimationListener: told each loop number.
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
