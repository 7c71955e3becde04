/*
 * Gson response model for an agency's name, url and phone; each is nullable and maps to the JSON
 * key of the same name.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AgencyNetworkEntity(
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("url")
    val url: String?,
    @Expose
    @SerializedName("phone")
    val phone: String?
)
