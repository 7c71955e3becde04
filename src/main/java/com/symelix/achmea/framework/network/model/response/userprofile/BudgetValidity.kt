/*
 * Gives a budget's validity period. Either Date end may be null, so check both before comparing.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import java.util.Date
import u7.a_2
import u7.c_2

data class BudgetValidity(
    @a_2
    @c_2("from")
    val from: Date?,
    @a_2
    @c_2("to")
    val to: Date?,
)
