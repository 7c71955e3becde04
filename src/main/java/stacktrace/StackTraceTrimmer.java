/*
 * Contract for taking a stack trace array and returning a possibly shorter one.
 */
package stacktrace;

public interface StackTraceTrimmer {

  StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
