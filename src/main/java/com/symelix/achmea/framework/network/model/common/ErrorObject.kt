/*
 * Groups an integer code, three nullable texts and a non-null External, each with a c_2 key
 * matching its name.
 */
package com.symelix.achmea.framework.network.model.common

import u7.a_2
import u7.c_2

data class ErrorObject(
    @a_2
    @c_2("code")
    val code: Int,
    @a_2
    @c_2("message")
    val message: String?,
    @a_2
    @c_2("additional")
    val additional: String?,
    @a_2
    @c_2("exception")
    val exception: String?,
    @a_2
    @c_2("external")
    val external: External
)
