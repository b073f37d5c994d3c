// Stand-in for Material BottomNavigationView: the NavigationBarView laid out as a bottom bar.
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

public class BottomNavBaseView extends x7.f_2 {
    public BottomNavBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
