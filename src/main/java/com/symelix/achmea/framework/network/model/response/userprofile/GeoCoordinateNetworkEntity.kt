/*
 * Holds one point as non-null latitude and longitude doubles, keyed lat and lon.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import u7.a_2
import u7.c_2

data class GeoCoordinateNetworkEntity(
    @a_2
    @c_2("lat")
    val latitude: Double,
    @a_2
    @c_2("lon")
    val longitude: Double,
)
