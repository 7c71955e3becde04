/*
 * Carries a secure token and its expiry as Gson reads them, keeping the expiry as an unparsed
 * string.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TripTokenEntity(
    @Expose
    @SerializedName("secureToken")
    val token : String,
    @Expose
    @SerializedName("validUntil")
    val validity : String
)
