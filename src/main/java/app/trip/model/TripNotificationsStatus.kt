package app.trip.model

/**
 * The trip push-notification setting as the backend sends it: "on", "off" or "disabled".
 */
enum class TripNotificationsStatus {
    ON,
    OFF,
    DISABLED
}

/**
 * The settings model under the name the data source and repository use.
 */
typealias TripNotificationsSettings = TripNotificationsSettingsModel
