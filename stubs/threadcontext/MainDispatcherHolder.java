// Stand-in for kotlinx-coroutines Dispatchers.Main (renamed): the real main dispatcher (kotlinx-coroutines-android).
package threadcontext;

public final class MainDispatcherHolder {
    public static final kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
}
