// Stand-in for Material CarouselLayoutManager: no carousel is shown in this app; o1() asks for a new layout.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public void o1() {
        requestLayout();
    }
}
