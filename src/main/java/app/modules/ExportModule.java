/*
 * Builds the trip export use case from the trips repository, the user session store and a context;
 * only the repository and the store go through j_2.f before construction.
 */
package app.modules;

import android.content.Context;

import fc.j_2;
import app.storage.UserSessionStore;
import app.trip.ExportTrips;
import repository.TripsRepository;

public final class ExportModule {
    public static ExportTrips provideExportTrips(final TripsRepository tripsRepository, final UserSessionStore userPreferences, final Context context) {
        j_2.f(tripsRepository, "tripsRepository");
        j_2.f(userPreferences, "userPreferences");
        return new ExportTrips(tripsRepository, userPreferences, context);
    }
}
