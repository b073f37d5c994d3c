// Stand-in for Material TabLayoutMediator (c_2): only its configuration-strategy interface is named here.
package com.google.android.material.tabs;

public class c_2 {
    public interface b_2 {
    }
}
