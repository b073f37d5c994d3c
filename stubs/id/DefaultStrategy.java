// Stand-in for kotlin-stdlib FallbackThreadLocalRandom (renamed).
package id;

public class DefaultStrategy extends Strategy {
}
