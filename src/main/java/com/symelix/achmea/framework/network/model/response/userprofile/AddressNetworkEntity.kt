/*
 * Holds one address from the user-profile network response. Every text part may be null, and a
 * non-null AddressType says what the address is for.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import u7.a_2
import u7.c_2

/**
 * Street, house number and its addition are separate strings, so any joining is up to the reader.
 * Only type must be present.
 */
data class AddressNetworkEntity(
    @a_2
    @c_2("street")
    val street: String?,
    @a_2
    @c_2("house_number")
    val houseNumber: String?,
    @a_2
    @c_2("house_number_add")
    val houseNumberAdd: String?,
    @a_2
    @c_2("zip")
    val zip: String?,
    @a_2
    @c_2("city")
    val city: String?,
    @a_2
    @c_2("country_code")
    val countryCode: String?,
    @a_2
    @c_2("municipality")
    val municipality: String?,
    @a_2
    @c_2("region")
    val region: String?,
    @a_2
    @c_2("province")
    val province: String?,
    @a_2
    @c_2("description")
    val description: String?,
    @a_2
    @c_2("country")
    val country: String?,
    @a_2
    @c_2("type")
    val type: AddressType,
)
