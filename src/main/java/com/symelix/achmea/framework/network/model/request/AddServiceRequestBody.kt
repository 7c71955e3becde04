/*
 * Request body pairing an insurance number with a birthday, both plain strings, sent under the
 * keys insurance_number and birthday.
 */
package com.symelix.achmea.framework.network.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddServiceRequestBody (
    @field:Expose @SerializedName("insurance_number") val insuranceId: String,
    @field:Expose @SerializedName("birthday") val birthday: String
)
