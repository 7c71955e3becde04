/*
 * Push token registration body: token, language and app version may be null, while action is
 * required and is written as Register or Unregister through RegisterAction.
 */
package com.symelix.achmea.framework.network.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationTokenNetworkEntity (
    @field:Expose @SerializedName("token")val token: String?,
    @field:Expose @SerializedName("language") val language: String?,
    @field:Expose @SerializedName("action") val action: RegisterAction,
    @field:Expose @SerializedName("appVersion") val applicationVersion: String?
)
