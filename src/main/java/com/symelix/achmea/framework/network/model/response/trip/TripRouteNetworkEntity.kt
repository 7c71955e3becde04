/*
 * Describes a computed trip route as Gson parses it: the itinerary, when and by which provider it
 * was calculated, and an error flag.
 */
package com.symelix.achmea.framework.network.model.response.trip

import java.util.Date

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key may be absent.
 */
data class TripRouteNetworkEntity(
    @Expose
    @SerializedName("itineraries")
    val itineraries: ItineraryNetworkEntity?,
    @Expose
    @SerializedName("calculated_at")
    val calculatedAt: Date?,
    @Expose
    @SerializedName("has_error")
    val hasError: Boolean?,
    @Expose
    @SerializedName("provider")
    val provider: String?
)
