/*
 * On each animation frame, passes the animated fraction, from 0 to 1, to ticker.c.e(), calls
 * ticker.a() and invalidates the view so it redraws.
 */
package app.ticker;

public class TickerUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final com.robinhood.ticker.TickerView ticker;

    public TickerUpdateListener(com.robinhood.ticker.TickerView ticker)
    {
        this.ticker = ticker;
    }

    @Override public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        ticker.c.e(animation.getAnimatedFraction());
        ticker.a();
        ticker.invalidate();
    }
}
