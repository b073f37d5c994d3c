// Stand-in for Gson ConstructorConstructor (renamed): the registry a map constructor is made from.
package factory;

public class ConstructorRegistry {
}
