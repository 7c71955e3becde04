/*
 * Links an external id, the holder's personal details and an optional list of budgets.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import u7.a_2
import u7.c_2

/**
 * Budgets may be null as well as empty, unlike personal.
 */
data class ServiceNetworkEntity(
    @field:a_2
    @field:c_2("external_id")
    val externalId: String?,

    @field:a_2
    @field:c_2("personal")
    val personal: PersonalNetworkEntity,

    @field:a_2
    @field:c_2("budgets")
    val budgets: List<BudgetNetworkEntity>?
)
