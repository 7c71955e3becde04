/*
 * Builds the request body for a trip calculation from an edited trip model. invoke assembles the
 * body first, then returns whatever the trip service's calculateTrip gives for this trip id and
 * body.
 */
package app.trip.network

import app.mapping.AddressMapper
import app.mapping.TripMapper
import app.model.trip.EditTripModel
import com.symelix.achmea.framework.network.model.request.AddressWrapperNetworkEntity
import com.symelix.achmea.framework.network.model.request.CalculateNetworkEntity
import com.symelix.achmea.framework.network.model.request.ServiceNetworkEntity
import com.symelix.achmea.framework.network.model.response.userprofile.AddressType

internal class CalculateTripRequestBuilder(
    private val dataSource: NetworkTripDataSource,
    private val tripId: String,
    private val tripModel: EditTripModel
) {

    suspend operator fun invoke() = dataSource.tripService.calculateTrip(tripId, buildRequest())

    private fun buildRequest(): CalculateNetworkEntity {

        // Both source and destination addresses must be set before invoke, because a null address
        // makes !! throw NullPointerException before any network call is made.
        val sourceAddress = AddressMapper.toAddressNetworkEntity(tripModel.sourceAddress!!, AddressType.SOURCE)
        val source = AddressWrapperNetworkEntity(sourceAddress)

        val destinationAddress = AddressMapper.toAddressNetworkEntity(tripModel.destinationAddress!!, AddressType.DESTINATION)
        val destination = AddressWrapperNetworkEntity(destinationAddress)

        // Only the time value of the trip date is sent, not the date object itself.
        val tripDate = tripModel.tripDate.time
        // The settings are derived from the whole model and wrapped as the service part of the
        // request.
        val settingsEntity = TripMapper.toSettingsNetworkEntity(tripModel)
        val service = ServiceNetworkEntity(settingsEntity)

        return CalculateNetworkEntity(source, destination, tripDate, service)
    }
}
