package app.trip.network

import net.jalvovia.call.a0_2

/** Asks the trip service to cancel the given trip. */
internal suspend fun cancelTripAction(
  source: NetworkTripDataSource,
  tripId: String,
  budgetId: String
): a0_2<*> = source.tripService.cancelTrip(tripId,budgetId)
