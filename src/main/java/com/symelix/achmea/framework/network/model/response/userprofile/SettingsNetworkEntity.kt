/*
 * Describes the JSON shape of a user's settings as Gson reads it: each property is bound to one
 * snake_case key through @SerializedName, and each value is wrapped in a StringValue, IntValue or
 * BooleanValue. Every property is nullable, so a key absent from the response leaves that property
 * null instead of failing the parse.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symelix.achmea.framework.network.model.common.BooleanValue
import com.symelix.achmea.framework.network.model.common.IntValue
import com.symelix.achmea.framework.network.model.common.StringValue

data class SettingsNetworkEntity(
    @SerializedName("budget_id", alternate = [])
    @Expose
    val budgetId: StringValue?,
    @SerializedName("vehicle_type", alternate = [])
    @Expose
    val vehicleType: IntValue?,
    @SerializedName("total_passengers_count", alternate = [])
    @Expose
    val totalPassengersCount: IntValue?,
    @SerializedName("call_notice_phone_number", alternate = [])
    @Expose
    val callNoticePhoneNumber: StringValue?,
    @SerializedName("need_callback", alternate = [])
    @Expose
    val needCallback: BooleanValue?,
    @SerializedName("comment", alternate = [])
    @Expose
    val comment: StringValue?,
    @SerializedName("rollators", alternate = [])
    @Expose
    val rollators: IntValue?,
    @SerializedName("wheelchairs", alternate = [])
    @Expose
    val wheelChairs: IntValue?,
    @SerializedName("electric_wheelchair", alternate = [])
    @Expose
    val electricWheelchair: IntValue?,
    @SerializedName("mobility_scooter", alternate = [])
    @Expose
    val mobilityScooter: IntValue?,
    @SerializedName("blind_guide_or_social_dog", alternate = [])
    @Expose
    val soho: IntValue?,
    @SerializedName("foldable_wheelchair", alternate = [])
    @Expose
    val foldableWheelChair: IntValue?,
    @SerializedName("childseats", alternate = [])
    @Expose
    val childSeats: IntValue?,
    @SerializedName("scooter", alternate = [])
    @Expose
    val scooter: IntValue?,
    @SerializedName("crutches", alternate = [])
    @Expose
    val crutches: IntValue?,
    @SerializedName("extra_wide_wheelchairs", alternate = [])
    @Expose
    val extraWideWheelChair: IntValue?,
    @SerializedName("stroller", alternate = [])
    @Expose
    val stroller: IntValue?,
    @SerializedName("extra_long_wheelchairs", alternate = [])
    @Expose
    val extraLongWheelChair: IntValue?,
    @SerializedName("zip", alternate = [])
    @Expose
    val zip: StringValue?,
    @SerializedName("house_number", alternate = [])
    @Expose
    val houseNumber: StringValue?,
    @SerializedName("product_id", alternate = [])
    @Expose
    val productId: IntValue?,
    @SerializedName("birthday", alternate = [])
    @Expose
    val birthday: StringValue?,
    @SerializedName("payload", alternate = [])
    @Expose
    val payload: StringValue?
)
