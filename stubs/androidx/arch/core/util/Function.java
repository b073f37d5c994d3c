// Stand-in for AndroidX arch Function: one-argument function.
package androidx.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
