// Stand-in for SLF4J Marker.
package org.slf4j;

/**
 * Declares no methods, while SLF4J's Marker has a name and can hold references to other markers.
 */
public interface Marker {
}
