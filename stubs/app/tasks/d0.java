// Stand-in for kotlinx-coroutines Dispatchers (obfuscated): b is the real IO dispatcher.
package app.tasks;

public final class d0 {
    public static final kotlinx.coroutines.CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();
}
