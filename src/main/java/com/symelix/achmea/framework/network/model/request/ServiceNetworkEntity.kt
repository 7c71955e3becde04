/*
 * Wraps the settings under the zcn_vervoer key, which gives the services object inside
 * CalculateNetworkEntity its nested shape.
 */
package com.symelix.achmea.framework.network.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symelix.achmea.framework.network.model.response.userprofile.SettingsNetworkEntity

data class ServiceNetworkEntity (
    @field:Expose @SerializedName("zcn_vervoer") val settings: SettingsNetworkEntity
)
