// Stand-in for an AppCompat widget internal (f1_2) whose a() androidx.activity.PostedTask case 1 posts (compile-only).
package androidx.appcompat.widget;

public class f1_2 {
    public void a() {
    }
}
