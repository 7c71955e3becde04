package app.usersettings

import repository.UserRepository

/**
 * Holds the user repository for the user settings.
 */
class UserSettingsRepository(val userRepository: UserRepository)
