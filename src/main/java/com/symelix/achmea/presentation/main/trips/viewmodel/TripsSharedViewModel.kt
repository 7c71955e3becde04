/*
 * Holds trip state as plain public mutable fields with no logic; callers read and write them
 * directly, and the injected provider is only stored.
 */
package com.symelix.achmea.presentation.main.trips.viewmodel

import androidx.lifecycle.ViewModel
import db.TripsPageToken
import app.interactors.user.UserItemsProvider
import app.model.trip.CalculatedTripModel
import app.model.trip.EditTripModel
import app.model.trip.OverviewTripModel

class TripsSharedViewModel(
    val getTreatmentPlans: UserItemsProvider
) : ViewModel() {

    /**
     * Non-null, starting at the Initial token.
     */
    var treatmentPlans: TripsPageToken = TripsPageToken.Initial()

    var selectedTrip: EditTripModel? = null
    var tripFilter: CalculatedTripModel? = null
    var isEditing: Boolean = false
    var tripDetails: OverviewTripModel? = null
    var searchQuery: String? = null
}
