/*
 * Passes every touch event to a scale detector and a gesture detector, then turns their callbacks
 * into Listener calls. Every Listener method defaults to doing nothing, so a listener overrides
 * only what it needs. One flag tracks dragging: the first scroll event of a gesture reports the
 * start at the down position, and the next up or cancel reports the end and clears the flag.
 * listener may be null or replaced at any time, because each call checks it first.
 */
package app.camera.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/** Touch listener for camera previews: reports taps, long presses, drags and pinch zoom to listener. */
public class TouchGestureDetector implements View.OnTouchListener {
    public Listener listener;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scales;
    /**
     * True from the first scroll of a gesture until its up or cancel, so onDragStart fires once
     * per drag and onDragEnd only after a drag.
     */
    private boolean dragging;

    public interface Listener {
        default void onSingleTap(float x, float y) {
        }

        default void onDoubleTap(float x, float y) {
        }

        default void onLongPress(float x, float y) {
        }

        default void onZoom(float scaleFactor) {
        }

        default void onDragStart(float x, float y) {
        }

        default void onDragEnd(float x, float y) {
        }
    }

    public TouchGestureDetector(Context context) {
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The single tap is reported only once a double tap can no longer follow, so a
                // double tap never also produces a single tap.
                if (listener != null) listener.onSingleTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) listener.onLongPress(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // e1 can be null, and then the start is not reported. The flag is still set, so
                // onDragEnd still fires at the end.
                if (!dragging && listener != null && e1 != null) listener.onDragStart(e1.getX(), e1.getY());
                dragging = true;
                return true;
            }
        });
        scales = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (listener != null) listener.onZoom(detector.getScaleFactor());
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Both detectors see every event, so a pinch and a scroll can be reported within the same
        // gesture.
        scales.onTouchEvent(event);
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            if (listener != null) listener.onDragEnd(event.getX(), event.getY());
        }
        // Returning true claims the gesture, which the detectors need in order to receive the
        // moves and the up that follow the down.
        return true;
    }
}
