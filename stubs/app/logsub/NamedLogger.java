// Stand-in for SLF4J SubstituteLogger (renamed): a logger known by name.
package app.logsub;

public class NamedLogger {
    public String name;
}
