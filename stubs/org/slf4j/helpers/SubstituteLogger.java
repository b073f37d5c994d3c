// Stand-in for SLF4J SubstituteLogger: a logger known by name.
package org.slf4j.helpers;

/**
 * Does not implement Logger and logs nothing, unlike SLF4J's, which delegates each call or queues
 * it as an event.
 */
public class SubstituteLogger {
    public String name;
}
