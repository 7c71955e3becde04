/*
 * Converts between the network's place and address entities and the domain AddressModel, in both
 * directions, with the four free lines and the address type passing through each way.
 */
package app.mapping

import com.symelix.achmea.business.domain.user.AddressModel
import com.symelix.achmea.framework.network.model.response.userprofile.AddressNetworkEntity
import com.symelix.achmea.framework.network.model.response.userprofile.AddressType
import com.symelix.achmea.framework.network.model.response.userprofile.PlaceNetworkEntity

/**
 * Missing text fields become empty strings, while line1 to line4 take region, province,
 * description and country as they are, nulls included. An empty or null name gives a null id.
 */
fun PlaceNetworkEntity.toAddressModel(): AddressModel {
    return AddressModel(
        id = name.takeIf { !it.isNullOrEmpty() },
        street = address.street ?: "",
        houseNumber = address.houseNumber ?: "",
        houseNumberAdd = address.houseNumberAdd ?: "",
        zip = address.zip ?: "",
        city = address.city ?: "",
        countryCode = address.countryCode ?: "",
        municipality = address.municipality ?: "",
        line1 = address.region,
        line2 = address.province,
        line3 = address.description,
        line4 = address.country,
        addressType = when (address.type) {
            // Source, home and other addresses all map to 1, destination maps to 2, and any other
            // type, including null, maps to 3.
            AddressType.SOURCE,
            AddressType.HOME,
            AddressType.OTHER -> 1
            AddressType.DESTINATION -> 2
            else -> 3
        }
    )
}

/**
 * The type comes from the caller, not from the model's addressType, so the integer code chosen by
 * toAddressModel is never turned back into an AddressType here.
 */
fun AddressModel.toAddressNetworkEntity(addressType: AddressType): AddressNetworkEntity {
    return AddressNetworkEntity(
        street = street,
        houseNumber = houseNumber,
        houseNumberAdd = houseNumberAdd,
        zip = zip,
        city = city,
        countryCode = countryCode,
        municipality = municipality,
        region = line1,
        province = line2,
        description = line3,
        country = line4,
        type = addressType
    )
}
