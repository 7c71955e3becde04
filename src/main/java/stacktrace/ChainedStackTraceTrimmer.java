/*
 * Applies the given trimmers in order until a stack trace has at most 1024 elements, then falls
 * back to cutting out the middle.
 */
package stacktrace;

public final class ChainedStackTraceTrimmer implements StackTraceTrimmer {

  public final StackTraceTrimmer[] trimmers;
  public final MiddleStackTraceTruncator defaultTrimmer;

  public ChainedStackTraceTrimmer(StackTraceTrimmer... trimmers) {
    this.trimmers = trimmers;
    defaultTrimmer = new MiddleStackTraceTruncator();
  }

  @Override
  public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
    // Traces at or under 1024 pass through untouched.
    if (stackTrace.length <= 1024) return stackTrace;
    StackTraceElement[] result = stackTrace;
    for (StackTraceTrimmer trimmer : trimmers) {
      // Stops early once a trimmer gets below the limit.
      if (result.length <= 1024) break;
      result = trimmer.trim(result);
    }
    // For example, 3000 elements trimmed to 1500 by the chain end as 1024 here.
    if (result.length > 1024) result = defaultTrimmer.trim(result);
    return result;
  }
}
