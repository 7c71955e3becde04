/*
 * Nests one profile address under an address key; the calculate and recalculate bodies use this
 * wrapper for both from and to.
 */
package com.symelix.achmea.framework.network.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symelix.achmea.framework.network.model.response.userprofile.AddressNetworkEntity

data class AddressWrapperNetworkEntity (
    @field:Expose @SerializedName("address") val address: AddressNetworkEntity
)
