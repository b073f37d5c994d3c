// Stand-in for android-gif-drawable AnimationListener (renamed): told each event code.
package app.policy;

public interface GifEventListener {
    void onEvent(int event);
}
