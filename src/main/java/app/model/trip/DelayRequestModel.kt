package app.model.trip

/**
 * Encapsulates the delay request data.
 *
 * @property tripId The ID of the trip.
 * @property minutes Number of minutes delayed.
 * @property phoneNumber The phone number.
 */
data class DelayRequestModel(
    @JvmField val tripId: Int,
    @JvmField val minutes: Int,
    @JvmField val phoneNumber: String?,
)
