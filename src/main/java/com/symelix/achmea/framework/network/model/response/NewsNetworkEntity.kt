/*
 * Gson response model for one news item with id, order, title and content; every field is
 * nullable, so a missing JSON key leaves that property null.
 */
package com.symelix.achmea.framework.network.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsNetworkEntity(
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("order")
    val order: Int?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("content")
    val content: String?
)
