/*
 * Holds the transit part of a trip leg as Gson maps it from JSON. It nests a line and two
 * StopNetworkEntity values for where the ride starts and ends.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Stop count and delays stay raw strings rather than numbers. The two times become Date values
 * using the date format of the Gson instance that parses them.
 */
data class TransitDetailsNetworkEntity(
        @Expose @SerializedName("head_sign") val headSign: String?,
        @Expose @SerializedName("line") val line: LineNetworkEntity,
        @Expose @SerializedName("num_stops") val numberOfStops: String?,
        @Expose @SerializedName("trip_short_name") val tripShortName: String?,
        @Expose @SerializedName("departure_delay") val departureDelay: String?,
        @Expose @SerializedName("arrival_delay") val arrivalDelay: String?,
        @Expose @SerializedName("departure_time") val departureTime: Date?,
        @Expose @SerializedName("arrival_time") val arrivalTime: Date?,
        @Expose @SerializedName("departure_stop") val departureStop: StopNetworkEntity,
        @Expose @SerializedName("arrival_stop") val arrivalStop: StopNetworkEntity
)
