/*
 * Response wrapper exposing the CalculateTripResultNetworkEntity parsed from the JSON key
 * "zcn_vervoer" as tripNetworkEntity.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CalculateResponseNetworkEntity(
    @Expose
    @SerializedName("zcn_vervoer")
    val tripNetworkEntity: CalculateTripResultNetworkEntity
)
