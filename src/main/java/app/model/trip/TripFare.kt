/*
 * Pairs a fare amount with its currency string as a value object.
 */
package app.model.trip

data class TripFare(
    val value: Double,
    val currency: String
)
