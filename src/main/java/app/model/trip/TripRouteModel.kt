/*
 * Module-internal route with an optional id and an optional list of steps.
 */
package app.model.trip

internal data class TripRouteModel(
    val id: String?,
    val steps: List<TripRouteStepModel>?
)
