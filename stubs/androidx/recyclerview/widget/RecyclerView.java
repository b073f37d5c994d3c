// Stand-in for AndroidX RecyclerView: a scroll container that creates and binds one holder per item
// (no recycling) at layout time, laid out as a list or grid by the layout manager, rebuilt after every notify.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1;

    Adapter adapter;
    LayoutManager layout;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private FrameLayout scroller;
    private LinearLayout content;
    private int scrollState;
    private boolean dirty;
    private final Runnable idle = () -> setScrollState(SCROLL_STATE_IDLE);

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        if (layoutManager != null) layoutManager.rv = this;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.a.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.a.views.add(this);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    private void setScrollState(int state) {
        if (state == scrollState) return;
        scrollState = state;
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrollStateChanged(this, state);
    }

    /** Like the real one, rows are (re)built at the next layout pass, not at once. */
    void rebuild() {
        dirty = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (dirty) {
            dirty = false;
            fill();
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        holders.clear();
        if (adapter == null || layout == null) {
            removeAllViews();
            scroller = null;
            return;
        }
        Context ctx = getContext();
        boolean vertical = layout.orientation == LinearLayoutManager.VERTICAL;
        if (scroller == null || (scroller instanceof ScrollView) != vertical) {
            removeAllViews();
            scroller = vertical ? new ScrollView(ctx) : new HorizontalScrollView(ctx);
            scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                // Any scroll change, including a fling or a programmatic scroll, reports DRAGGING,
                // and IDLE follows 100 ms after the last one, while AndroidX reports SETTLING for
                // motion that is not a touch drag.
                setScrollState(SCROLL_STATE_DRAGGING);
                for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, x - oldX, y - oldY);
                removeCallbacks(idle);
                postDelayed(idle, 100);
            });
            content = new LinearLayout(ctx);
            content.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            scroller.addView(content, vertical ? new LayoutParams(-1, -2) : new LayoutParams(-2, -1));
            // The RecyclerView's only child view is this scroller, so ViewGroup child queries on
            // it never see item views, unlike AndroidX, where item views are its direct children.
            addView(scroller, new LayoutParams(-1, -1));
        }
        content.removeAllViews();
        int span = layout.spanCount;
        LinearLayout row = null;
        for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
            if (span <= 1) {
                content.addView(holder.a, layout.reverse ? 0 : -1);
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(ctx);
                row.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                row.setWeightSum(span);
                content.addView(row, new LinearLayout.LayoutParams(vertical ? -1 : -2, vertical ? -2 : -1));
            }
            ViewGroup.LayoutParams p = holder.a.getLayoutParams();
            LinearLayout.LayoutParams lp = p instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) p) : new LinearLayout.LayoutParams(-1, -2);
            if (vertical) lp.width = 0; else lp.height = 0;
            lp.weight = 1;
            // Grid items sit inside row layouts, so their parent is a row rather than the
            // RecyclerView as in AndroidX, and LinearLayout weights give the equal spans.
            row.addView(holder.a, lp);
        }
    }

    /** Whether the item view lies inside this view's bounds: wholly, or (complete false) in part. */
    boolean shows(View v, boolean complete) {
        if (v.getWidth() == 0 && v.getHeight() == 0) return false;
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        offsetDescendantRectToMyCoords(v, r);
        Rect bounds = new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        return complete ? bounds.contains(r) : Rect.intersects(bounds, r);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            a.b();
        }
    }

    /** The adapter's observers: the RecyclerViews showing it. */
    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        /** notifyChanged: every attached view rebuilds its rows. */
        public void b() {
            for (RecyclerView v : new ArrayList<>(views)) v.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View a;
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.a = this.itemView = itemView;
        }
    }

    /** Adapter under its obfuscated names: c = getItemCount, g = onBindViewHolder, h = onCreateViewHolder. */
    public abstract static class d_2 extends Adapter<a0_2> {
        public abstract int c();

        public abstract void g(a0_2 holder, int position);

        public abstract a0_2 h(ViewGroup parent, int viewType);

        @Override
        public a0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
            return h(parent, viewType);
        }

        @Override
        public void onBindViewHolder(a0_2 holder, int position) {
            g(holder, position);
        }

        @Override
        public int getItemCount() {
            return c();
        }
    }

    public static class a0_2 extends ViewHolder {
        public a0_2(View itemView) {
            super(itemView);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView rv;
        int orientation = LinearLayoutManager.VERTICAL, spanCount = 1;
        boolean reverse;

        /** getChildCount: the item views laid out. */
        public int y() {
            // Counts every item, since all of them are bound at once, while AndroidX counts only
            // the attached views.
            return rv == null ? 0 : rv.holders.size();
        }

        /** getPosition: the adapter position of an item view, or -1. */
        public int S(View view) {
            if (rv != null) for (int i = 0; i < rv.holders.size(); i++) if (rv.holders.get(i).a == view) return i;
            return -1;
        }

        public void requestLayout() {
            if (rv != null) rv.requestLayout();
        }

        View child(int i) {
            return rv.holders.get(i).a;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
