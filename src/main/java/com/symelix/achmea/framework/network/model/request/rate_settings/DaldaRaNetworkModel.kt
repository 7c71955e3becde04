/*
 * Gson request model pairing a nullable Date under "value" with a nullable "unit" string; how the
 * date is written depends on the Gson setup.
 */
package com.symelix.achmea.framework.network.model.request.rate_settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class DaldaRaNetworkModel(
    @Expose
    @SerializedName("value")
    val value: Date?,
    @Expose
    @SerializedName("unit")
    val unit: String?
)
