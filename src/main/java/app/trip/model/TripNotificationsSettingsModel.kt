/*
 * Pairs a reassignable trip notifications status with an optional service name.
 */
package app.trip.model

data class TripNotificationsSettingsModel(
    var tripNotificationsStatus: TripNotificationsStatus,
    val serviceName: String? = null
)
