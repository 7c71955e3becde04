// Stand-in for com.google.android.gms.location.CurrentLocationRequest (Google Play services
// location, not available here): how fresh and how accurate a current location must be.
package com.google.android.gms.location;

/**
 * Carries only max age, priority and duration; the Builder starts from the defaults noted on it,
 * and setPriority rejects anything but the four Priority values with IllegalArgumentException.
 */
public final class CurrentLocationRequest {
    private final long maxUpdateAgeMillis;
    private final int priority;
    private final long durationMillis;

    CurrentLocationRequest(long maxUpdateAgeMillis, int priority, long durationMillis) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.priority = priority;
        this.durationMillis = durationMillis;
    }

    public long getMaxUpdateAgeMillis() {
        return maxUpdateAgeMillis;
    }

    public int getPriority() {
        return priority;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public static final class Builder {
        // the real builder's defaults
        private long maxUpdateAgeMillis = 60000L;
        private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        private long durationMillis = Long.MAX_VALUE;

        public Builder setMaxUpdateAgeMillis(long millis) {
            this.maxUpdateAgeMillis = millis;
            return this;
        }

        public Builder setPriority(int priority) {
            if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
                throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
            }
            this.priority = priority;
            return this;
        }

        public Builder setDurationMillis(long millis) {
            this.durationMillis = millis;
            return this;
        }

        public CurrentLocationRequest build() {
            return new CurrentLocationRequest(maxUpdateAgeMillis, priority, durationMillis);
        }
    }
}
