// Stand-in for SLF4J SubstituteLoggingEvent (renamed): one recorded log call.
package app.logevent;

import app.logger.LogMarker;
import app.logsub.NamedLogger;

public class LogEvent {
    public int level;
    public LogMarker marker;
    public NamedLogger logger;
    public String message;
    public String threadName;
    public Object[] arguments;
    public long timeStamp;
    public Throwable throwable;
}
