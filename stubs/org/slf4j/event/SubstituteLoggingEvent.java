// Stand-in for SLF4J SubstituteLoggingEvent: one recorded log call.
package org.slf4j.event;

import org.slf4j.Marker;
import org.slf4j.helpers.SubstituteLogger;

public class SubstituteLoggingEvent {
    /**
     * An int here, where SLF4J uses its Level enum.
     */
    public int level;
    public Marker marker;
    public SubstituteLogger logger;
    public String message;
    public String threadName;
    public Object[] argArray;
    public long timeStamp;
    public Throwable throwable;
}
