// Stand-in for SLF4J Marker (renamed).
package app.logger;

public interface LogMarker {
}
