/*
 * Wraps one non-null UserServiceNetworkEntity under the label services.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import u7.a_2
import u7.c_2

data class ProfileNetworkEntity(
    @field:a_2
    @field:c_2("services")
    val service: UserServiceNetworkEntity
)
