package app.interceptor;

import fc.j_2;
import app.storage.UserSessionStore;
import app.trip.GetTrip;
import repository.TripsRepository;
import repository.UserRepository;

public final class TripsUserProvider implements ub.a_2 {
    /**
     * Each call returns a new GetTrip wired with the given trips repository, user repository and
     * session store.
     */
    public static GetTrip provideTripsUser(final TripsRepository tripsRepository, final UserRepository userRepository, final UserSessionStore sharedUserPreferences) {
        j_2.f(tripsRepository, "tripsRepository");
        j_2.f(userRepository, "userRepository");
        j_2.f(sharedUserPreferences, "sharedUserPreferences");
        return new GetTrip(tripsRepository, userRepository, sharedUserPreferences);
    }
}
