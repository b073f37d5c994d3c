// Stand-in for AndroidX ConstraintLayout: a small anchor solver for app:layout_constraint*_to*Of (parent or
// sibling edges, margins, bias, 0dp = fill between anchors); start/end read as left/right.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.nicai.caixunhelper.R;

public class ConstraintLayout extends ViewGroup {
    private static final int UNSET = -1, PARENT = 0, NONE = Integer.MIN_VALUE;
    private boolean wrapPass;

    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {
        /** Per axis (0 = horizontal, 1 = vertical): start-to-start, start-to-end, end-to-end, end-to-start targets. */
        public final int[][] to = {{UNSET, UNSET, UNSET, UNSET}, {UNSET, UNSET, UNSET, UNSET}};
        public final float[] bias = {.5f, .5f};
        final int[] pos = new int[2], size = new int[2], state = new int[2];

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            int[][] map = {
                    {R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf, 0, 0},
                    {R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toRightOf, 0, 1},
                    {R.styleable.ConstraintLayout_Layout_layout_constraintRight_toRightOf, 0, 2},
                    {R.styleable.ConstraintLayout_Layout_layout_constraintRight_toLeftOf, 0, 3},
                    {R.styleable.ConstraintLayout_Layout_layout_constraintStart_toStartOf, 0, 0},
                    {R.styleable.ConstraintLayout_Layout_layout_constraintStart_toEndOf, 0, 1},
                    {R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toEndOf, 0, 2},
                    {R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toStartOf, 0, 3},
                    {R.styleable.ConstraintLayout_Layout_layout_constraintTop_toTopOf, 1, 0},
                    {R.styleable.ConstraintLayout_Layout_layout_constraintTop_toBottomOf, 1, 1},
                    {R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf, 1, 2},
                    {R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toTopOf, 1, 3},
                    // baseline alignment is approximated by centring on the target
                    {R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf, 1, 0},
                    {R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf, 1, 2}};
            for (int[] m : map) {
                if (!a.hasValue(m[0])) continue;
                int id = a.getResourceId(m[0], UNSET);
                to[m[1]][m[2]] = id != UNSET ? id : a.getInt(m[0], UNSET);
            }
            // Only anchors and the two biases are read, so ConstraintLayout's chain styles,
            // dimension ratios, min and max sizes and gone margins have no effect here.
            bias[0] = a.getFloat(R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_bias, .5f);
            bias[1] = a.getFloat(R.styleable.ConstraintLayout_Layout_layout_constraintVertical_bias, .5f);
            a.recycle();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(-2, -2);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = solveAxis(0, widthSpec, heightSpec, 0);
        int h = solveAxis(1, heightSpec, widthSpec, w);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams p = (LayoutParams) c.getLayoutParams();
            if (c.getVisibility() != GONE)
                c.measure(MeasureSpec.makeMeasureSpec(p.size[0], MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(p.size[1], MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    /** Measures the children along {@code ax}, places them, and returns this view's size on that axis. */
    private int solveAxis(int ax, int spec, int otherSpec, int width) {
        int mode = MeasureSpec.getMode(spec), total = MeasureSpec.getSize(spec);
        int pads = ax == 0 ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams p = (LayoutParams) c.getLayoutParams();
            // A GONE child gets size 0, yet start() still offsets it by its own margins;
            // ConstraintLayout resolves a gone view to a point and takes its margins as zero.
            if (c.getVisibility() == GONE) {
                p.size[ax] = 0;
                continue;
            }
            int dim = ax == 0 ? p.width : p.height, margins = ax == 0 ? p.leftMargin + p.rightMargin : p.topMargin + p.bottomMargin;
            int s = dim > 0 ? MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY)
                    : dim == LayoutParams.MATCH_PARENT && mode != MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(Math.max(0, total - pads - margins), MeasureSpec.EXACTLY)
                    : mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, total - pads - margins), MeasureSpec.AT_MOST);
            if (ax == 0) c.measure(s, getChildMeasureSpec(otherSpec, getPaddingTop() + getPaddingBottom(), p.height > 0 ? p.height : -2));
            else c.measure(MeasureSpec.makeMeasureSpec(p.size[0], MeasureSpec.EXACTLY), s);
            p.size[ax] = ax == 0 ? c.getMeasuredWidth() : c.getMeasuredHeight();
        }
        if (mode != MeasureSpec.EXACTLY) {
            // wrap_content: lay out ignoring anchors on this view's far edge, then take the extent
            wrapPass = true;
            int extent = place(ax, total);
            wrapPass = false;
            total = mode == MeasureSpec.AT_MOST ? Math.min(extent, total) : extent;
        }
        place(ax, total);
        return total;
    }

    private int place(int ax, int total) {
        for (int i = 0; i < getChildCount(); i++) ((LayoutParams) getChildAt(i).getLayoutParams()).state[ax] = 0;
        int extent = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams p = (LayoutParams) c.getLayoutParams();
            extent = Math.max(extent, start(c, ax, total) + p.size[ax] + (ax == 0 ? p.rightMargin : p.bottomMargin));
        }
        return extent + (ax == 0 ? getPaddingRight() : getPaddingBottom());
    }

    /** Start coordinate of child {@code c} on axis {@code ax}, solving its anchors first. */
    private int start(View c, int ax, int total) {
        LayoutParams p = (LayoutParams) c.getLayoutParams();
        if (p.state[ax] == 2) return p.pos[ax];
        int padStart = ax == 0 ? getPaddingLeft() : getPaddingTop();
        // ConstraintLayout treats views anchored to each other as a chain and spreads them, but
        // here a view reached again while it is still being solved gets the start edge.
        if (p.state[ax] == 1) return padStart; // a cycle: fall back to the start edge
        p.state[ax] = 1;
        int[] t = p.to[ax];
        int s = t[0] != UNSET ? edge(t[0], false, ax, total) : t[1] != UNSET ? edge(t[1], true, ax, total) : NONE;
        int e = t[2] != UNSET ? edge(t[2], true, ax, total) : t[3] != UNSET ? edge(t[3], false, ax, total) : NONE;
        int ms = ax == 0 ? p.leftMargin : p.topMargin, me = ax == 0 ? p.rightMargin : p.bottomMargin;
        int dim = ax == 0 ? p.width : p.height, pos;
        if (s != NONE && e != NONE) {
            if (dim == 0 && c.getVisibility() != GONE) p.size[ax] = Math.max(0, e - me - s - ms);
            pos = s + ms + Math.round((e - me - s - ms - p.size[ax]) * p.bias[ax]);
        } else if (s != NONE) pos = s + ms;
        else if (e != NONE) pos = e - me - p.size[ax];
        else pos = padStart + ms;
        p.pos[ax] = pos;
        p.state[ax] = 2;
        return pos;
    }

    private int edge(int id, boolean end, int ax, int total) {
        if (id == PARENT) {
            if (!end) return ax == 0 ? getPaddingLeft() : getPaddingTop();
            return wrapPass ? NONE : total - (ax == 0 ? getPaddingRight() : getPaddingBottom());
        }
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getId() == id) return start(c, ax, total) + (end ? ((LayoutParams) c.getLayoutParams()).size[ax] : 0);
        }
        return NONE;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams p = (LayoutParams) c.getLayoutParams();
            if (c.getVisibility() != GONE) c.layout(p.pos[0], p.pos[1], p.pos[0] + p.size[0], p.pos[1] + p.size[1]);
        }
    }
}
