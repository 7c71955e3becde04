/*
 * Describes one named place by its coordinates, address and point-of-interest details.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import u7.a_2
import u7.c_2

/**
 * Only name is nullable; location, address and poi are typed non-null.
 */
data class PlaceNetworkEntity(
    @field:a_2
    @field:c_2("name")
    val name: String?,

    @field:a_2
    @field:c_2("location")
    val location: GeoCoordinateNetworkEntity,

    @field:a_2
    @field:c_2("address")
    val address: AddressNetworkEntity,

    @field:a_2
    @field:c_2("poi")
    val poi: PoiNetworkEntity
)
