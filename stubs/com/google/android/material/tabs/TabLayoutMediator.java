// Stand-in for Material TabLayoutMediator: only its configuration-strategy interface is named here.
package com.google.android.material.tabs;

public class TabLayoutMediator {
    public interface TabConfigurationStrategy {
    }
}
