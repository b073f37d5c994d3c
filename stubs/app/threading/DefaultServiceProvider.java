// Stand-in for kotlinx-coroutines-android AndroidDispatcherFactory (renamed): the one service provider.
package app.threading;

public final class DefaultServiceProvider implements threadcontext.ServiceProvider {
}
