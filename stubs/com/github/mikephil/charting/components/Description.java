// Stand-in for MPAndroidChart Description: mEnabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public boolean mEnabled = true;
}
