/*
 * Builds the settings model on the settings repository, which goes through j_2.f before it reaches
 * the constructor.
 */
package app.modules;

import fc.j_2;
import app.settings.SettingsModel;
import app.network.SettingsRepository;

public final class SettingsModule {
    public static SettingsModel provideSettingsModel(final SettingsRepository settingsRepository) {
        j_2.f(settingsRepository, "settingsRepository");
        return new SettingsModel(settingsRepository);
    }
}
