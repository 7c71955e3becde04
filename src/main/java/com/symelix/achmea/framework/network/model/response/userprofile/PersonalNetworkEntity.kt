/*
 * Groups a person's name parts, gender, birth date, contact details and saved places into one data
 * class value.
 */
package com.symelix.achmea.framework.network.model.response.userprofile

import java.util.Date
import u7.a_2
import u7.c_2

/**
 * All fields but places are nullable, so readers must handle missing values; places is non-null
 * yet may be empty, and the Date inside birthDate stays mutable despite val.
 */
data class PersonalNetworkEntity(
    @field:a_2
    @field:c_2("title")
    val title: String?,

    @field:a_2
    @field:c_2("initials")
    val initials: String?,

    @field:a_2
    @field:c_2("first_name")
    val firstName: String?,

    @field:a_2
    @field:c_2("preposition")
    val preposition: String?,

    @field:a_2
    @field:c_2("last_name")
    val lastName: String?,

    @field:a_2
    @field:c_2("gender")
    val gender: String?,

    @field:a_2
    @field:c_2("birth_date")
    val birthDate: Date?,

    @field:a_2
    @field:c_2("fixed_phone")
    val fixedPhone: String?,

    @field:a_2
    @field:c_2("mobile_phone")
    val mobilePhone: String?,

    @field:a_2
    @field:c_2("email")
    val email: String?,

    @field:a_2
    @field:c_2("places")
    val places: List<PlaceNetworkEntity>
)
