/*
 * Holds one static ConcurrentHashMap, keyed and valued by Object, shared across threads.
 */
package core.support;

import java.util.concurrent.ConcurrentHashMap;

public class CacheRegistry {
    private static final ConcurrentHashMap<Object, Object> CACHE = new ConcurrentHashMap<>();
}
