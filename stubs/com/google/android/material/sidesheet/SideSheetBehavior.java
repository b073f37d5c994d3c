// Stand-in for Material SideSheetBehavior: the state and drag helper its StateSettlingTracker reads; no sheet here.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    /** The sheet state (2 = settling). */
    public int state;
    public ViewDragHelper viewDragHelper;

    public void setStateInternal(int state) {
        this.state = state;
    }

    public static class StateSettlingTracker {
        public int targetState;
        /** Whether the settle runnable is pending. */
        public boolean isContinueSettlingRunnablePosted;
        public SideSheetBehavior this$0;

        /**
         * Posts nothing; the library also posts the runnable that continues settling.
         */
        public void continueSettlingToState(int state) {
            targetState = state;
            isContinueSettlingRunnablePosted = true;
        }
    }
}
