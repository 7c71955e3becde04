package app.trip

import app.storage.UserSessionStore
import repository.TripsRepository

/**
 * Holds the trips repository and session store that a trip sync needs, so both travel together.
 */
class TripSyncDependencies(
    val repository: TripsRepository,
    val tokenProvider: UserSessionStore,
)
