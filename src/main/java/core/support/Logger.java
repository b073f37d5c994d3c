/*
 * Logging contract plus a console implementation that prints each message to standard output,
 * prefixed by its level.
 */
package core.support;

import java.util.logging.Level;

public interface Logger {

    void log(Level level, String message);

    class ConsoleLogger implements Logger {
        @Override
        public void log(Level level, String message) {
            System.out.println("[" + level + "] " + message);
        }
    }
}
