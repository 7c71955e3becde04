/*
 * MigrationResponse subtype parsed from JSON, holding the strings listed under the "services" key.
 */
package com.symelix.achmea.framework.network.model.response.migration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServicesResponse
    (
    @Expose
    @SerializedName("services")
    val services: List<String>
    ): MigrationResponse()
