/*
 * Gson maps trip status text such as "NoShow" to NO_SHOW, and any string not listed here
 * deserializes to null.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.SerializedName

enum class NetworkTripStatus {
    @SerializedName("Confirmed")
    CONFIRMED,

    @SerializedName("Billed")
    BILLED,

    @SerializedName("Rejected")
    REJECTED,

    @SerializedName("Cancelled")
    CANCELLED,

    @SerializedName("NoShow")
    NO_SHOW
}
