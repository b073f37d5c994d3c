// Stand-in for MPAndroidChart ChartAnimator (obfuscated): phaseX (set by ObjectAnimator) and the chart's redraw listener a.
package r6;

import android.animation.ValueAnimator;

public class a_2 {
    public final ValueAnimator.AnimatorUpdateListener a;
    public float phaseX = 1f;

    public a_2(ValueAnimator.AnimatorUpdateListener listener) {
        this.a = listener;
    }

    public void setPhaseX(float phase) {
        phaseX = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseX() {
        return phaseX;
    }
}
