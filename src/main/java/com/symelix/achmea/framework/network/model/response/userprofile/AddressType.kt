/*
 * Lists the kinds of address a profile entry can carry, each paired with a lowercase annotated
 * key.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import u7.c_2

/**
 * UNKNOWN and OTHER are distinct constants, so code branching on this type must handle both.
 */
enum class AddressType {
    @c_2("unknown")
    UNKNOWN,
    @c_2("home")
    HOME,
    @c_2("postal")
    POSTAL,
    @c_2("visiting")
    VISITING,
    @c_2("invoicing")
    INVOICING,
    @c_2("street_address")
    STREET_ADDRESS,
    @c_2("poi")
    POI,
    @c_2("source")
    SOURCE,
    @c_2("other")
    OTHER,
    @c_2("destination")
    DESTINATION
}
