// Stand-in for AndroidX LinearLayoutManager: list orientation/order for RecyclerView, visible-child queries.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverse = reverseLayout;
    }

    /**
     * findOneVisibleChild: walks item views from {@code from} towards {@code to} (exclusive) and returns the first
     * one wholly shown (or shown at all when {@code completelyVisible} is false); with {@code acceptPartiallyVisible}
     * the first partly shown one is the fallback.
     */
    public View c1(int from, int to, boolean completelyVisible, boolean acceptPartiallyVisible) {
        View partial = null;
        for (int i = from, step = to > from ? 1 : -1; i != to; i += step) {
            View v = child(i);
            // Visibility is tested on both axes against the RecyclerView's padded bounds, while
            // AndroidX tests along the layout orientation only.
            if (rv.shows(v, completelyVisible)) return v;
            if (partial == null && acceptPartiallyVisible && rv.shows(v, false)) partial = v;
        }
        return partial;
    }

    /** findFirstVisibleItemPosition. */
    public int Z0() {
        View v = c1(0, y(), false, true);
        return v == null ? -1 : S(v);
    }
}
