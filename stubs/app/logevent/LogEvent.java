// Stand-in for SLF4J SubstituteLoggingEvent (renamed): one recorded log call.
package app.logevent;

import app.logsub.NamedLogger;

public class LogEvent {
    public NamedLogger logger;
    public Object[] arguments;
}
