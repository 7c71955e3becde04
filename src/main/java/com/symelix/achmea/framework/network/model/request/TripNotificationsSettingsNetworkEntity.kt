/*
 * Body for changing the trip push notification status, sent as a StringValue under
 * trip_push_notifications; this type does not restrict which status strings are sent.
 */
package com.symelix.achmea.framework.network.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symelix.achmea.framework.network.model.common.StringValue

data class TripNotificationsSettingsNetworkEntity (
    @field:Expose
    @SerializedName("trip_push_notifications")
    val tripPushNotificationsStatus: StringValue
)
