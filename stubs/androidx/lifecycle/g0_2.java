// Stand-in for AndroidX lifecycle ViewModel under its obfuscated name (g0_2).
package androidx.lifecycle;

public abstract class g0_2 extends ViewModel {
}
