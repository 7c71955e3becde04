/*
 * Lets the adapter bind a trip to either holder type without knowing its class.
 */
package app.trips2

import app.model.trip.OverviewTripModel

interface TripBindable {
    fun bind(trip: OverviewTripModel)
}
