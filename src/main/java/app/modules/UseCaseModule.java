/*
 * Provides two use cases. The trips list use case is built like TripModule's single-trip one, from
 * both repositories and the session store. The user settings model is built from the session store
 * and the settings repository.
 */
package app.modules;

import fc.j_2;
import app.settings.UserSettingsModel;
import app.network.SettingsRepository;
import app.storage.UserSessionStore;
import app.trip.GetTrips;
import repository.TripsRepository;
import repository.UserRepository;

public final class UseCaseModule {
    public static GetTrips provideGetTrips(final TripsRepository tripsRepository, final UserRepository userRepository, final UserSessionStore sharedUserPreferences) {
        j_2.f(tripsRepository, "tripsRepository");
        j_2.f(userRepository, "userRepository");
        j_2.f(sharedUserPreferences, "sharedUserPreferences");
        return new GetTrips(tripsRepository, userRepository, sharedUserPreferences);
    }

    /**
     * The argument order is session store first and repository second, the reverse of the order
     * SettingsModule uses.
     */
    public static UserSettingsModel provideUserSettingsModel(final UserSessionStore userPreferences, final SettingsRepository settingsRepository) {
        j_2.f(userPreferences, "userPreferences");
        j_2.f(settingsRepository, "settingsRepository");
        return new UserSettingsModel(userPreferences, settingsRepository);
    }
}
