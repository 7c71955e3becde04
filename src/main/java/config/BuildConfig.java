package config;

/**
 * Build settings of the app, as the build would generate them.
 */
public final class BuildConfig {
    /** Period between two polls of the ongoing trips on the home screen, in milliseconds. */
    public static final long ONGOING_TRIP_POLL_INTERVAL = 30000L;

    private BuildConfig() {
    }
}
