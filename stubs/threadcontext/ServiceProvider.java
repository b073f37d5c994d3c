// Stand-in for kotlinx-coroutines MainDispatcherFactory (renamed): a service type only.
package threadcontext;

public interface ServiceProvider {
}
