// Stand-in for MPAndroidChart Easing: EasingFunction and Linear.
package com.github.mikephil.charting.animation;

public final class Easing {
    public interface EasingFunction extends android.animation.TimeInterpolator {
    }

    public static final EasingFunction Linear = input -> input;
}
