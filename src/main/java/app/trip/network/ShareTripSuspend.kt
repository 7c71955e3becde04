/*
 * Calls the trip service's shareTrip with the stored trip and user ids.
 */
package app.trip.network

internal class ShareTripSuspend(
    private val dataSource: NetworkTripDataSource,
    private val tripId: String,
    private val userId: String
) {

    suspend operator fun invoke() = dataSource.tripService.shareTrip(tripId, userId)
}
