/*
 * Carries a text message tied to a trip by its numeric id, with an optional phone number that
 * defaults to null.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationInfoMessageEntity(
    @Expose
    @SerializedName("tripId")
    val tripId: Int,

    @Expose
    @SerializedName("message")
    val message: String,

    @Expose
    @SerializedName("phonenumber")
    val phoneNumber: String? = null
)
