/*
 * Wraps a trip route query answer: a travel status and a route, either of which may be null.
 */
package com.symelix.achmea.framework.network.model.response.trip

import u7.a_2
import u7.c_2

data class GetTripRouteQueryResultNetworkEntity (
    @c_2("status") @a_2 val status: TravelStatusNetworkEntity?,
    @c_2("route") @a_2 val route: TripRouteNetworkEntity?
)
