// Stand-in for Gson ObjectConstructor (renamed): makes a new empty instance.
package factory;

public interface ObjectFactory {
    Object create();
}
