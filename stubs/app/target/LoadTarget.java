// Stand-in for Glide CustomTarget (renamed): receives the loaded resource, or the failure / clear.
package app.target;

import android.graphics.drawable.Drawable;

import app.transition.Transition;

public abstract class LoadTarget {
    public abstract void onResourceReady(Object resource, Transition transition);

    public abstract void onLoadCleared(Drawable placeholder);

    public void onLoadFailed(Drawable errorDrawable) {
    }
}
