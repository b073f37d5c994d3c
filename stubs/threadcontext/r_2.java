// Stand-in for kotlinx-coroutines internal ThreadState (obfuscated): the saved states (b) of the elements (c), d filled so far.
package threadcontext;

import app.tasks.f1_2;

public final class r_2 {
    public final yc.f_2 a;
    public final Object[] b;
    public final f1_2<Object>[] c;
    public int d;

    @SuppressWarnings("unchecked")
    public r_2(yc.f_2 context, int n) {
        a = context;
        b = new Object[n];
        c = new f1_2[n];
    }
}
