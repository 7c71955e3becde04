/*
 * Runs one exportTrips call on the data source's trip service with the stored arguments and a
 * fixed "asc".
 */
package app.trip.network

internal class ExportTripsAction(private val dataSource: NetworkTripDataSource, private val tripId: String, private val userId: String, private val dateFrom: String, private val dateTo: String, private val fields: List<String>) {
    suspend operator fun invoke() = dataSource.tripService.exportTrips(tripId, userId, dateFrom, dateTo, fields, "asc")
}
