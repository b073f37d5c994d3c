// Stand-in for Material SideSheetBehavior: the state and drag helper its settle runnable (c_2) reads; no sheet here.
package com.google.android.material.sidesheet;

import app.widget.DragHelper;

public class SideSheetBehavior {
    /** The sheet state (2 = settling). */
    public int h;
    public DragHelper i;

    /** setStateInternal. */
    public void u(int state) {
        h = state;
    }

    public static class c_2 {
        /** Target state. */
        public int a;
        /** Whether the settle runnable is pending. */
        public boolean b;
        public SideSheetBehavior this$0;

        /** continueSettlingToState. */
        public void a(int state) {
            a = state;
            b = true;
        }
    }
}
