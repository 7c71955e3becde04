/*
 * Gson maps travel status text such as "PickedUp" to PICKED_UP, and unlisted text becomes null
 * rather than UNKNOWN.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.SerializedName

enum class NetworkTravelStatus {
    @SerializedName("Started")
    STARTED,

    @SerializedName("PickedUp")
    PICKED_UP,

    @SerializedName("Ended")
    ENDED,

    @SerializedName("Unknown")
    UNKNOWN
}
