package app.trip

import app.storage.UserSessionStore
import repository.TripsRepository

/**
 * Holds the trips repository and session store so both travel together.
 */
class TripDependencies2(
    val repository: TripsRepository,
    val tokenProvider: UserSessionStore,
)
