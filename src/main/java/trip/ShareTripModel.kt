package trip

/**
 * The trip share model under the name the trip data source uses.
 */
typealias ShareTripModel = app.model.trip.SharedTripModel
