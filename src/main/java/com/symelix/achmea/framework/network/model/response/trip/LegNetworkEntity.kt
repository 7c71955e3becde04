/*
 * Describes one leg of a trip as Gson reads it from JSON: the route geometry, optional
 * turn-by-turn steps, the start and end places, optional start and end times, and the transit
 * details of the leg.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symelix.achmea.framework.network.model.response.userprofile.PlaceNetworkEntity
import java.util.Date

/**
 * Each property takes the JSON key named in its SerializedName, so travel_mode fills travelMode.
 * Distance arrives as a number, but duration stays the raw text.
 */
data class LegNetworkEntity(
    @Expose
    @SerializedName("steps")
    val steps: List<StepNetworkEntity>?,

    @Expose
    @SerializedName("geometry")
    val geometry: GeometryNetworkEntity,

    @Expose
    @SerializedName("travel_mode")
    val travelMode: String?,

    @Expose
    @SerializedName("distance")
    val distance: Float,

    @Expose
    @SerializedName("duration")
    val duration: String,

    @Expose
    @SerializedName("start_place")
    val startPlace: PlaceNetworkEntity,

    @Expose
    @SerializedName("end_place")
    val endPlace: PlaceNetworkEntity,

    @Expose
    @SerializedName("start_time")
    val startTime: Date?,

    @Expose
    @SerializedName("end_time")
    val endTime: Date?,

    @Expose
    @SerializedName("html_instructions")
    val htmlInstructions: String?,

    @Expose
    @SerializedName("transit_details")
    val transitDetails: TransitDetailsNetworkEntity
)
