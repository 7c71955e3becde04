/*
 * Pairs a point-of-interest description with four yes/no flags naming kinds of site.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import u7.a_2
import u7.c_2

/**
 * The four flags are non-null and independent of each other; only description may be null.
 */
data class PoiNetworkEntity(
    @field:a_2
    @field:c_2("description")
    val description: String?,

    @field:a_2
    @field:c_2("is_hospital")
    val isHospital: Boolean,

    @field:a_2
    @field:c_2("is_medical_facility")
    val isMedicalFacility: Boolean,

    @field:a_2
    @field:c_2("is_ns_zone_taxi_station")
    val isNsZoneTaxiStation: Boolean,

    @field:a_2
    @field:c_2("is_public_transport_location")
    val isPublicTransportLocation: Boolean
)
