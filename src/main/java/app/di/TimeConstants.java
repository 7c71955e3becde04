/*
 * Holds a single shared timeout of 60,000 milliseconds, one minute.
 */
package app.di;

public final class TimeConstants {
    public static final Long timeoutMillis = 60_000L;
}
