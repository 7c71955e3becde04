/*
 * Builds the single-trip use case from the trips and user repositories and the user session store.
 * Each of the three arguments goes through j_2.f, in parameter order, before construction.
 */
package app.modules;

import fc.j_2;
import app.storage.UserSessionStore;
import app.trip.GetTrip;
import repository.TripsRepository;
import repository.UserRepository;

public final class TripModule {
    public static GetTrip provideGetTrip(final TripsRepository tripsRepository, final UserRepository userRepository, final UserSessionStore sharedUserPreferences) {
        j_2.f(tripsRepository, "tripsRepository");
        j_2.f(userRepository, "userRepository");
        j_2.f(sharedUserPreferences, "sharedUserPreferences");
        return new GetTrip(tripsRepository, userRepository, sharedUserPreferences);
    }
}
