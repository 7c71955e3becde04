// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services
// location, not available here): the current and last location, answered from the platform
// LocationManager's last known fixes through a play-services Task.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Answers both calls from the newest last-known fix among the enabled LocationManager providers,
 * never a fused or newly requested fix; getLastLocation applies no age limit.
 */
public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(newestFix(Long.MAX_VALUE));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        return getCurrentLocation(new CurrentLocationRequest.Builder().setPriority(priority).build(), cancellationToken);
    }

    // A fix no older than the request's max age, or null when there is none (the stand-in can't
    // wait for a new fix).
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken cancellationToken) {
        TaskCompletionSource<Location> source = cancellationToken != null
                ? new TaskCompletionSource<>(cancellationToken) : new TaskCompletionSource<>();
        if (cancellationToken != null && cancellationToken.isCancellationRequested()) {
            return source.getTask();
        }
        try {
            // Only the max age is read from the request; its priority and duration are not used.
            source.trySetResult(newestFix(request.getMaxUpdateAgeMillis()));
        } catch (SecurityException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    @SuppressLint("MissingPermission")
    private Location newestFix(long maxAgeMillis) {
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location fix = locationManager.getLastKnownLocation(provider);
            if (fix != null && (best == null || fix.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) {
                best = fix;
            }
        }
        if (best != null && maxAgeMillis != Long.MAX_VALUE) {
            long ageMillis = (SystemClock.elapsedRealtimeNanos() - best.getElapsedRealtimeNanos()) / 1_000_000L;
            if (ageMillis > maxAgeMillis) {
                return null;
            }
        }
        return best;
    }
}
