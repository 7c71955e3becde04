/*
 * Identifies a trip by id together with a minute count; phoneNumber defaults to null, so callers
 * may omit it.
 */
package com.symelix.achmea.framework.network.model.response.trip

import u7.a_2
import u7.c_2

data class DelayTripRequestEntity(
    @c_2("tripId") @a_2 val tripId: Int,
    @c_2("minutes") @a_2 val minutes: Int,
    @c_2("phonenumber") @a_2 val phoneNumber: String? = null
)
