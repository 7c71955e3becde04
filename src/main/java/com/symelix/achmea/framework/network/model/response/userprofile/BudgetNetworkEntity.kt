/*
 * Describes one budget in the user profile: its validity window, amounts used and remaining, type,
 * settings and places.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import u7.a_2
import u7.c_2

/**
 * used is required while remaining and type may be null, so a null remaining is not zero. places
 * is never null but may be empty.
 */
data class BudgetNetworkEntity(
    @a_2
    @c_2("external_id")
    val externalId: String,
    @a_2
    @c_2("valid")
    val valid: BudgetValidity,
    @a_2
    @c_2("used")
    val used: Float,
    @a_2
    @c_2("remaining")
    val remaining: Float?,
    @a_2
    @c_2("type")
    val type: BudgetType?,
    @a_2
    @c_2("settings")
    val settings: SettingsNetworkEntity,
    @a_2
    @c_2("places")
    val places: List<PlaceNetworkEntity>,
)
