/*
 * Gson response model for one booking: two nullable ids, a nested itinerary, origin and
 * destination places, a comment and a status string.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symelix.achmea.framework.network.model.response.userprofile.PlaceNetworkEntity

/**
 * The JSON "id" key maps to tripId; itinerary, from, to, comment and status are declared non-null,
 * unlike both ids.
 */
data class BookingNetworkEntity(
    @Expose
    @SerializedName("id")
    val tripId: String?,
    @Expose
    @SerializedName("external_trip_id")
    val externalTripId: String?,
    @Expose
    @SerializedName("itinerary")
    val itinerary: ItineraryNetworkEntity,
    @Expose
    @SerializedName("from")
    val from: PlaceNetworkEntity,
    @Expose
    @SerializedName("to")
    val to: PlaceNetworkEntity,
    @Expose
    @SerializedName("comment")
    val comment: String,
    @Expose
    @SerializedName("status")
    val status: String
)
