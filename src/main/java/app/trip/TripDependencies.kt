/*
 * Bundles both repositories and the session store for passing as one object.
 */
package app.trip

import app.storage.UserSessionStore
import repository.TripsRepository
import repository.UserRepository

class TripDependencies(
    val tripsRepository: TripsRepository,
    val userRepository: UserRepository,
    val userPreferences: UserSessionStore,
)
