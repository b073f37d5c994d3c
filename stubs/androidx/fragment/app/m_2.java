// Stand-in for AndroidX Fragment under its obfuscated name (m_2); all members live on Fragment.
package androidx.fragment.app;

public class m_2 extends Fragment {
}
