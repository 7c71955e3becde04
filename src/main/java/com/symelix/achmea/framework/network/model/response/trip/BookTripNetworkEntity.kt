/*
 * Response wrapper whose only content is the BookingNetworkEntity read from the JSON key
 * "booking".
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BookTripNetworkEntity(
    @Expose
    @SerializedName("booking")
    val booking: BookingNetworkEntity
)
