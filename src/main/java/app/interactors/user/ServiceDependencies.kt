package app.interactors.user

import app.storage.UserSessionStore
import repository.UserRepository

/**
 * Holder of user management dependencies
 */
class ServiceDependencies(
    /** the repository for the user management services */
    val api: UserRepository,
    /** the session preferences store */
    val prefs: UserSessionStore
)
