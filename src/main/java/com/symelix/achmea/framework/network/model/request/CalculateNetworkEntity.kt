/*
 * Trip calculation request with wrapped origin and destination addresses, a start time, and the
 * user's settings nested one level deeper under services. The Date's wire format depends on how
 * Gson is configured.
 */
package com.symelix.achmea.framework.network.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class CalculateNetworkEntity (
    @field:Expose @SerializedName("from") val from: AddressWrapperNetworkEntity,
    @field:Expose @SerializedName("to") val to: AddressWrapperNetworkEntity,
    @field:Expose @SerializedName("start_time") val startTime: Date,
    @field:Expose @SerializedName("services") val services: ServiceNetworkEntity
)
