/*
 * Rating body with an integer score and an optional comment that may be null.
 */
package com.symelix.achmea.framework.network.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RateNetworkEntity(
    @field:Expose @SerializedName("rate") val rate: Int,
    @field:Expose @SerializedName("comment") val comment: String?
)
