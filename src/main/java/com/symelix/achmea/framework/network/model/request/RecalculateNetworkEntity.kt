/*
 * Same route and start time shape as CalculateNetworkEntity, but the settings sit directly under
 * settings instead of inside a services wrapper, so the two bodies are not interchangeable.
 */
package com.symelix.achmea.framework.network.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symelix.achmea.framework.network.model.response.userprofile.SettingsNetworkEntity
import java.util.Date

data class RecalculateNetworkEntity (
    @field:Expose @SerializedName("from") val from: AddressWrapperNetworkEntity,
    @field:Expose @SerializedName("to") val to: AddressWrapperNetworkEntity,
    @field:Expose @SerializedName("start_time") val startTime: Date,
    @field:Expose @SerializedName("settings") val settings: SettingsNetworkEntity
    )
