package app.trip.network

import com.symelix.achmea.framework.network.model.response.trip.TripNetworkEntity

/** Loads a single trip from the trip service. */
internal suspend fun getTripAction(
  source: NetworkTripDataSource,
  tripId: String,
  budgetId: String
): TripNetworkEntity = source.tripService.getTrip(tripId,budgetId)
