/*
 * Maps between network entities and app models through stateless objects. Each method forwards its
 * argument to a same-named call on that argument and adds no logic, so the calls need no set
 * order.
 */
package app.mapping

import app.model.trip.CalculatedTripModel
import app.model.trip.EditTripModel
import app.model.trip.OverviewTripModel
import com.symelix.achmea.business.domain.user.AddressModel
import com.symelix.achmea.framework.network.model.response.trip.CalculateTripResultNetworkEntity
import com.symelix.achmea.framework.network.model.response.trip.TripNetworkEntity
import com.symelix.achmea.framework.network.model.response.userprofile.AddressNetworkEntity
import com.symelix.achmea.framework.network.model.response.userprofile.AddressType
import com.symelix.achmea.framework.network.model.response.userprofile.PlaceNetworkEntity
import com.symelix.achmea.framework.network.model.response.userprofile.SettingsNetworkEntity

/**
 * The address mappings of AddressMapper.kt, for callers that reach them through the object.
 */
object AddressMapper {
    fun toAddressModel(entity: PlaceNetworkEntity): AddressModel = entity.toAddressModel()

    /**
     * The address type is handed on unchanged; the caller chooses it, not this object.
     */
    fun toAddressNetworkEntity(address: AddressModel, addressType: AddressType): AddressNetworkEntity =
        address.toAddressNetworkEntity(addressType)
}

/**
 * The trip mappings of TripMapper.kt, for callers that reach them through the object.
 */
object TripMapper {
    fun toTripDetails(entity: TripNetworkEntity): OverviewTripModel = entity.toTripDetails()

    fun toTripQuote(entity: CalculateTripResultNetworkEntity): CalculatedTripModel = entity.toTripQuote()

    /**
     * Unlike the two methods above, this one goes from an app model back to a network entity, the
     * direction used when sending data.
     */
    fun toSettingsNetworkEntity(trip: EditTripModel): SettingsNetworkEntity = trip.toSettingsNetworkEntity()
}
