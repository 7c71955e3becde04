/*
 * Gson model holding two service entries: paxx has a non-null type, while wintop, read from key
 * zcn_vervoer, may be null.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserServiceNetworkEntity(
    @SerializedName("paxx", alternate = [])
    @Expose
    val paxx: ServiceNetworkEntity,
    @SerializedName("zcn_vervoer", alternate = [])
    @Expose
    val wintop: ServiceNetworkEntity?,
)
