/*
 * Receives a click on a trip row and a click on its rating.
 */
package app.trips2

import app.model.trip.OverviewTripModel

interface TripClickListener {
    fun onTripClicked(trip: OverviewTripModel)
    fun onTripRateClicked(trip: OverviewTripModel)
}
