// Stand-in for kotlinx-coroutines GlobalScope (obfuscated): a is the real GlobalScope.
package app.tasks;

public final class k0_2 {
    public static final kotlinx.coroutines.CoroutineScope a = kotlinx.coroutines.GlobalScope.INSTANCE;
}
