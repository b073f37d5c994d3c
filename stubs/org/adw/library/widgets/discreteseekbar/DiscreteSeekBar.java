// Stand-in for DiscreteSeekBar: a platform SeekBar (android:min/max/progress from XML) that reports to an
// OnProgressChangeListener (a = start tracking, c = stop tracking).
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {
    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void a(DiscreteSeekBar seekBar);

        void c(DiscreteSeekBar seekBar);
    }

    /**
     * Uses the platform SeekBar's single listener slot, so setOnSeekBarChangeListener replaces it;
     * the library's DiscreteSeekBar is a View of its own.
     */
    public void setOnProgressChangeListener(OnProgressChangeListener l) {
        setOnSeekBarChangeListener(l == null ? null : new OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
                l.onProgressChanged(DiscreteSeekBar.this, value, fromUser);
            }

            public void onStartTrackingTouch(SeekBar s) {
                l.a(DiscreteSeekBar.this);
            }

            public void onStopTrackingTouch(SeekBar s) {
                l.c(DiscreteSeekBar.this);
            }
        });
    }
}
