/*
 * Holds a price as whole cents with a currency string; both may be null.
 */
package com.symelix.achmea.framework.network.model.response.trip

import u7.a_2
import u7.c_2

data class FareNetworkEntity(
    @c_2("cents") @a_2 val cents: Int?,
    @c_2("currency") @a_2 val currency: String?
)
