/*
 * Describes one stop in a trip response as Gson reads it. Each constructor property is bound to a
 * JSON key through @SerializedName, and @Expose keeps it when the Gson instance only handles
 * exposed fields.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symelix.achmea.framework.network.model.response.userprofile.AddressNetworkEntity
import com.symelix.achmea.framework.network.model.response.userprofile.GeoCoordinateNetworkEntity
import com.symelix.achmea.framework.network.model.response.userprofile.PoiNetworkEntity

/**
 * Scalar fields are nullable, so an absent key becomes null. Location, address and poi are
 * declared non-null, but Gson fills fields by reflection and does not enforce Kotlin nullability,
 * so a missing object can still arrive as null.
 */
data class StopNetworkEntity(
        @Expose @SerializedName("code") val code: String?,
        @Expose @SerializedName("id") val id: String?,
        @Expose @SerializedName("index") val index: Int?,
        @Expose @SerializedName("sequence") val sequence: Int?,
        @Expose @SerializedName("zone_id") val zoneId: String?,
        @Expose @SerializedName("name") val name: String?,
        @Expose @SerializedName("location") val location: GeoCoordinateNetworkEntity,
        @Expose @SerializedName("address") val address: AddressNetworkEntity,
        @Expose @SerializedName("poi") val poi: PoiNetworkEntity
)
