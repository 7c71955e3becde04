/*
 * Carries the live status of a trip from the server: its state, estimated arrival and departure,
 * vehicle plate and current position.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Properties are var, so a parsed status can be updated in place.
 */
data class TravelStatusNetworkEntity(
        @Expose @SerializedName("status") var status: NetworkTravelStatus,
        @Expose @SerializedName("eta") var eta: Date?,
        @Expose @SerializedName("etd") var etd: Date?,
        @Expose @SerializedName("vehicle_license_plate") var vehicleLicensePlate: String?,
        @Expose @SerializedName("current_position") var currentPosition: CurrentPosition?
)
