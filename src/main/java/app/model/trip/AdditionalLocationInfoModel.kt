package app.model.trip

/**
 * Represents additional location information for a trip.
 *
 * @property tripId The ID of the trip.
 * @property message The message.
 * @property phoneNumber The phone number.
 * @property latitude The latitude, if any.
 * @property longitude The longitude, if any.
 */
data class AdditionalLocationInfoModel(
    @JvmField val tripId: Int,
    @JvmField val message: String,
    @JvmField val phoneNumber: String?,
    @JvmField val latitude: Double? = null,
    @JvmField val longitude: Double? = null
)
