package app.model.trip

/**
 * A trip share token: the trip it opens, the secure token and until when it is valid (raw text).
 */
data class SharedTripModel(
    val tripId: String,
    val token: String,
    val validity: String
)

/* The share model under the names its callers use. */
typealias ShareTripModel = SharedTripModel
typealias TripShareModel = SharedTripModel
