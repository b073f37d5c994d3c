// Stand-in for an AndroidX marker interface (c1.b_2) the camera callback class carries (compile-only).
package c1;

public interface b_2 {
}
