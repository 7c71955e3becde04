package app.model.trip

/**
 * Generated equality compares both coordinates exactly, with no tolerance.
 */
data class LocationModel(
    val latitude: Double,
    val longitude: Double
)
