package app.settings

import app.network.SettingsRepository

/**
 * Gives the settings screen the repository that holds the loaded notification settings.
 */
class SettingsModel(val repository: SettingsRepository)
