/*
 * Wraps a single trips repository so it can be passed around.
 */
package app.trip

import repository.TripsRepository

class TripRepositoryHolder(val tripsRepository: TripsRepository)
