// Stand-in for AndroidX AppCompatActivity (e.d_2): a FragmentActivity; the app's screens extend it.
package e;

public class d_2 extends androidx.fragment.app.r_2 {
}
