/*
 * Trip booking body that carries a single StringValue under the payload key, so StringValue
 * decides the inner JSON shape.
 */
package com.symelix.achmea.framework.network.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symelix.achmea.framework.network.model.common.StringValue

data class BookTripRequest (
    @field:Expose @SerializedName("payload") val payload: StringValue
)
