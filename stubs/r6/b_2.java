// Stand-in for MPAndroidChart Easing (obfuscated): c_2 = EasingFunction, a = Linear.
package r6;

public final class b_2 {
    public interface c_2 extends android.animation.TimeInterpolator {
    }

    public static final c_2 a = input -> input;
}
