/*
 * Pairs a timestamp with a location coordinate; both properties are var and nullable, so either
 * may be absent or reassigned later.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.symelix.achmea.framework.network.model.response.userprofile.GeoCoordinateNetworkEntity

import java.util.Date

import u7.a_2
import u7.c_2

data class CurrentPosition(
    @c_2("date_time")
    @a_2 var dateTime: Date?,
    @c_2("location")
    @a_2 var location: GeoCoordinateNetworkEntity?
)
