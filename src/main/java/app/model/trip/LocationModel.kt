/*
 * Pairs a latitude with a longitude, both exposed to Java as plain fields.
 */
package app.model.trip

data class LocationModel(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double
)
