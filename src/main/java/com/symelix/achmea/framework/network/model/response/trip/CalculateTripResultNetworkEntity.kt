/*
 * Carries a trip calculation outcome: a success flag, an optional error, the candidate
 * itineraries, and the from and to places.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.symelix.achmea.framework.network.model.common.ErrorObject
import com.symelix.achmea.framework.network.model.response.userprofile.PlaceNetworkEntity

import java.util.ArrayList

import u7.a_2
import u7.c_2

/**
 * Only isSuccess and error are nullable; itineraries, from and to are declared non-null.
 */
data class CalculateTripResultNetworkEntity(
    @c_2("isSuccess") @a_2 val isSuccess: Boolean?,
    @c_2("error") @a_2 val error: ErrorObject?,
    @c_2("itineraries") @a_2 val itineraries: ArrayList<ItineraryNetworkEntity>,
    @c_2("from") @a_2 val from: PlaceNetworkEntity,
    @c_2("to") @a_2 val to: PlaceNetworkEntity
)
