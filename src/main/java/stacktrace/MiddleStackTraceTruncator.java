/*
 * Shortens an oversized stack trace by keeping the first and last halves of the 1024-element limit
 * and dropping the middle.
 */
package stacktrace;

public final class MiddleStackTraceTruncator implements StackTraceTrimmer {

  public final int maxLength;

  public MiddleStackTraceTruncator() {
    maxLength = 1024;
  }

  @Override
  public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
    if (stackTrace.length <= maxLength) return stackTrace;
    // For 3000 elements, firstLength is 512 and lastLength is 2488, so elements 0–511 and
    // 2488–2999 are kept.
    int firstLength = (maxLength - (maxLength / 2));
    int lastLength = stackTrace.length - (maxLength / 2);
    StackTraceElement[] result = new StackTraceElement[maxLength];
    System.arraycopy(stackTrace, 0, result, 0, firstLength);
    System.arraycopy(stackTrace, lastLength, result, firstLength, maxLength - firstLength);
    return result;
  }
}
