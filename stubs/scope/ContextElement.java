// Stand-in for kotlin-stdlib AbstractCoroutineContextElement (renamed): an element with its key.
package scope;

public abstract class ContextElement implements TaskContext {
    public final Object key;

    public ContextElement(Object key) {
        this.key = key;
    }
}
