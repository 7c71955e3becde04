/*
 * Holds the transit line a leg uses: its name, short name, link and agencies, all nullable so the
 * JSON may leave any of them out.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LineNetworkEntity(
    @Expose
    @SerializedName("agencies")
    val agencies: List<AgencyNetworkEntity>?,

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("short_name")
    val shortName: String?,

    @Expose
    @SerializedName("url")
    val url: String?
)
