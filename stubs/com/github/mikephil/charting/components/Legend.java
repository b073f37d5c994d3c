// Stand-in for MPAndroidChart Legend: the enums as 1-based numbers: form (6 = line), vertical / horizontal
// alignment (3 = bottom, 1 = left), orientation; and drawInside.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public int mShape = 4;
    public int mVerticalAlignment = 3;
    public int mHorizontalAlignment = 1;
    public int mOrientation = 1;
    public boolean mDrawInside;
}
