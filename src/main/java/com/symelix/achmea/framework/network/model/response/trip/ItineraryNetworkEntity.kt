/*
 * One entry of a trip calculation's itinerary list, with legs, duration, distance, departure and
 * arrival times, transfers, fare and settings.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.symelix.achmea.framework.network.model.response.userprofile.SettingsNetworkEntity

import java.util.Date

import u7.a_2
import u7.c_2

/**
 * duration is a non-null String and distance a non-null Double; every other property, including
 * legs, may be null.
 */
data class ItineraryNetworkEntity (
    @c_2("legs") @a_2 val legs: List<LegNetworkEntity>?,
    @c_2("duration") @a_2 val duration: String,
    @c_2("distance") @a_2 val distance: Double,
    @c_2("departure") @a_2 val departure: Date?,
    @c_2("arrival") @a_2 val arrival: Date?,
    @c_2("transfers") @a_2 val transfers: Int?,
    @c_2("fare") @a_2 val fare: FareNetworkEntity?,
    @c_2("settings") @a_2 val settings: SettingsNetworkEntity?
)
