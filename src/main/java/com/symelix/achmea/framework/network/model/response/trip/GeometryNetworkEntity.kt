/*
 * Holds geometry data as nullable points and levels strings plus a required integer length.
 */
package com.symelix.achmea.framework.network.model.response.trip

import u7.a_2
import u7.c_2

data class GeometryNetworkEntity(
    @c_2("points") @a_2 val points: String?,
    @c_2("length") @a_2 val length: Int,
    @c_2("levels") @a_2 val levels: String?
)
