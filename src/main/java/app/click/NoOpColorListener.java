/*
 * Ignores every selected color; having no state, one shared INSTANCE can be reused.
 */
package app.click;

import com.flask.colorpicker.ColorListener;

public final class NoOpColorListener implements ColorListener {
    public static final NoOpColorListener INSTANCE = new NoOpColorListener();

    @Override
    public final void onColorSelected(int color) {
    }
}
