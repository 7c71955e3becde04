/*
 * Names the two budget kinds, trips and unlimited trips.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import u7.c_2

enum class BudgetType {
    @c_2("trips")
    TRIPS,
    @c_2("unlimited_trips")
    UNLIMITED_TRIPS
}
