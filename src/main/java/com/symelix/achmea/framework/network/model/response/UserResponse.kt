/*
 * Gson response model for a user; the JSON "user_name" key maps to userName, and id stays mutable
 * after parsing.
 */
package com.symelix.achmea.framework.network.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserResponse(
    @Expose
    @SerializedName("id")
    var id: String,
    @Expose
    @SerializedName("user_name")
    val userName: String
)
