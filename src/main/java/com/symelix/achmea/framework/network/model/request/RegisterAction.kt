/*
 * Gson writes each constant using its SerializedName value rather than its Kotlin name.
 */
package com.symelix.achmea.framework.network.model.request

import com.google.gson.annotations.SerializedName

enum class RegisterAction {
    @SerializedName("Register") REGISTER_TOKEN,
    @SerializedName("Unregister") UNREGISTER_TOKEN
}
