package app.model.trip

/**
 * One step of a trip route: where it starts and the points of its line.
 */
internal data class TripRouteStepModel(
    val location: LocationModel?,
    val points: List<LocationModel>
)
