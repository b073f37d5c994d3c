// Stand-in for kotlin-stdlib CoroutineContext (renamed): a type only.
package scope;

public interface TaskContext {
}
