// Stand-in for AndroidX databinding DataBindingComponent (generated per app; nothing in it here).
package androidx.databinding;

public interface DataBindingComponent {
}
