/*
 * Describes one step within a leg's route: its geometry, a single point location, distance,
 * duration text, and optional instructions, street and building level.
 */
package com.symelix.achmea.framework.network.model.response.trip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symelix.achmea.framework.network.model.response.userprofile.GeoCoordinateNetworkEntity

/**
 * The plain instructions and html_instructions values are separate nullable fields. Callers may
 * therefore find either one, both or neither.
 */
data class StepNetworkEntity(
    @Expose
    @SerializedName("geometry")
    val geometry: GeometryNetworkEntity,

    @Expose
    @SerializedName("distance")
    val distance: Float,

    @Expose
    @SerializedName("duration")
    val duration: String,

    @Expose
    @SerializedName("location")
    val location: GeoCoordinateNetworkEntity,

    @Expose
    @SerializedName("instructions")
    val instructions: String?,

    @Expose
    @SerializedName("html_instructions")
    val htmlInstructions: String?,

    @Expose
    @SerializedName("street")
    val street: String?,

    @Expose
    @SerializedName("building_level")
    val buildingLevel: String?
)
