/*
 * Holds one nullable Int, annotated with a_2 and c_2 key "value".
 */
package com.symelix.achmea.framework.network.model.common

import u7.a_2
import u7.c_2

data class IntValue(
    @a_2
    @c_2("value")
    val value: Int?
)
