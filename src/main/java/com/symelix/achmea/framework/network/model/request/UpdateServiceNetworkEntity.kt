/*
 * Update body that nests the user's personal profile data under the personal key, reusing the
 * response-side PersonalNetworkEntity as the request shape.
 */
package com.symelix.achmea.framework.network.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symelix.achmea.framework.network.model.response.userprofile.PersonalNetworkEntity

data class UpdateServiceNetworkEntity (
    @field:Expose @SerializedName("personal") val personal: PersonalNetworkEntity
)
