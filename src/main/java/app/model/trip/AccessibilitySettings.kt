package app.model.trip

/**
 * Represents the accessibility settings.
 */
data class AccessibilitySettings(
    @JvmField var mobilityScooter: Boolean = false,
    @JvmField var rollator: Boolean = false,
    @JvmField var pairOfCrutches: Boolean = false,
    @JvmField var scooter: Boolean = false,
    @JvmField var soho: Boolean = false,
    @JvmField var childSeat: Boolean = false,
    @JvmField var stroller: Boolean = false
)
