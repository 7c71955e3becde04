/*
 * Receives a selected trip; the adapter gives it only to past-trip holders.
 */
package app.trips2

import app.model.trip.OverviewTripModel

interface TripSelectionListener {
    fun onTripSelected(trip: OverviewTripModel)
}
