/*
 * Holds one trip as Gson reads it from a server response, with each property bound to its JSON
 * key. Booking details and travel status are nested entities, alongside start and end times and
 * optional origin and destination coordinates.
 */
package com.symelix.achmea.framework.network.model.response.trip

import java.util.Date

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Status, comment, rate, travel status and the four coordinates are var, so they can be changed
 * after parsing, while the other properties stay fixed.
 */
data class TripNetworkEntity(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("budget_id")
    val budgedId: String?,
    @Expose
    @SerializedName("user_id")
    val userId: String,
    @Expose
    @SerializedName("service")
    val service: String,
    @Expose
    @SerializedName("start_time")
    val startTime: Date,
    @Expose
    @SerializedName("end_time")
    val endTime: Date,
    @Expose
    @SerializedName("status")
    var status: NetworkTripStatus?,
    @Expose
    @SerializedName("comment")
    var comment: String?,
    @Expose
    @SerializedName("rate")
    var rate: Int?,
    @Expose
    @SerializedName("trip")
    val trip: BookingNetworkEntity,

    @Expose
    @SerializedName("from_latitude")
    var from_latitude: Double?,
    @Expose
    @SerializedName("from_longitude")
    var from_longitude: Double?,
    @Expose
    @SerializedName("to_latitude")
    var to_latitude: Double?,
    @Expose
    @SerializedName("to_longitude")
    var to_longitude: Double?,
    @Expose
    @SerializedName("travel_status")
    var travelStatus: TravelStatusNetworkEntity
)
