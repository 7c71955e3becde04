/*
 * Wraps DaldaRaNetworkModel so that it is written as a nested object under the JSON key
 * "rate_settings".
 */
package com.symelix.achmea.framework.network.model.request.rate_settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DaldaRaRequestNetworkModel(
    @Expose
    @SerializedName("rate_settings")
    val daldaRaNetworkModel: DaldaRaNetworkModel
)
