// Stand-in for kotlin-stdlib Random as PlatformImplementations returns it (renamed).
package id;

public abstract class Strategy {
}
