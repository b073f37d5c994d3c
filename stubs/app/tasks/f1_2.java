// Stand-in for kotlinx-coroutines ThreadContextElement (obfuscated): I = updateThreadContext, B = restoreThreadContext.
package app.tasks;

public interface f1_2<S> extends yc.f_2.a_2 {
    S I(yc.f_2 context);

    void B(yc.f_2 context, S oldState);
}
