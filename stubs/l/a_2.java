// Stand-in for AndroidX arch Function (l.a_2): one-argument function.
package l;

public interface a_2<I, O> {
    O b(I input);
}
