/*
 * At the end of a ticker animation, calls ticker.c.d() and ticker.a(), then invalidate() so the
 * view is redrawn once more.
 */
package app.ticker;

 public class TickerEndListener extends android.animation.AnimatorListenerAdapter {
    public final com.robinhood.ticker.TickerView ticker;

     public TickerEndListener(com.robinhood.ticker.TickerView ticker)
    {
        this.ticker = ticker;
    }

    @Override public void onAnimationEnd(android.animation.Animator animation) {
        ticker.c.d();
        ticker.a();
        ticker.invalidate();
    }
}
