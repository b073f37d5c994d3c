// Stand-in for SLF4J Logger: the levels the substitute logger answers.
package org.slf4j;

/**
 * Declares only these methods; SLF4J's Logger also has format-string, varargs and Marker forms and
 * isTraceEnabled.
 */
public interface Logger {
    String getName();

    boolean isDebugEnabled();

    boolean isErrorEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    void trace(String msg);

    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void warn(String msg, Throwable t);

    void error(String msg);

    void error(String msg, Throwable t);
}
