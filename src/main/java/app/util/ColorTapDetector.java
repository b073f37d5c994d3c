package app.util;

import util.TapDetector;

/** Double-tap detector of the colour picker screen. */
public class ColorTapDetector extends TapDetector {
}
