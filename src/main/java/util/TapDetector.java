/*
 * Holds tap-counting state that defaults to a 300 ms gap and a target of two taps; reset clears
 * only the count and the last tap time.
 */
package util;

/**
 * Counts quick successive taps: a gap longer than tapInterval starts the count over.
 */
public class TapDetector {
    public long lastTapTime;
    public long tapInterval = 300L;
    public int tapCount;
    public int targetTapCount = 2;

    public void reset() {
        tapCount = 0;
        lastTapTime = 0L;
    }
}
