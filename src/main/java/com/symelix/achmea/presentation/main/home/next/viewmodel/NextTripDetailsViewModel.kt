package com.symelix.achmea.presentation.main.home.next.viewmodel

import app.address.AddressDetailState
import app.address.AddressStateHolder
import app.address.ConfirmDialogModel
import app.address.DialogButtonsModel
import androidx.lifecycle.ViewModel
import details.CancelTripAction
import app.dialogs.RelativeDateFormatter
import kotlinx.coroutines.Job
import app.model.trip.OverviewTripModel
import nl.paxx.zcnvervoer.R
import app.resources.ResourceProvider
import app.trip.CancelTrip
import app.trips.TripResourceModel
import app.ui.SingleLiveEvent

class NextTripDetailsViewModel(
    val resourceProvider: ResourceProvider,
    dateRepresentation: RelativeDateFormatter,
    val cancelTrip: CancelTrip,
) : ViewModel(), AddressStateHolder {

    val headerState: SingleLiveEvent<Unit?> = SingleLiveEvent()
    val dialogState = SingleLiveEvent<ConfirmDialogModel>()
    val snackbarState: SingleLiveEvent<Unit?> = SingleLiveEvent()
    val messageState = SingleLiveEvent<String>()

    var pendingJob: Job? = null
    var trip: OverviewTripModel? = null

    val detailsState = AddressDetailState(
        resourceProvider,
        dateRepresentation,
    )

    /**
     * Drives both the cancel button's visibility and isValid, so the two always agree.
     */
    private val cancellable = true

    private val actions = DialogButtonsModel(
        resourceProvider.getString(R.string.edit_label),
        { headerState.value = null },
        resourceProvider.getString(R.string.text_cancel),
        {
            // Opens the confirmation only when a trip with an id is set; otherwise the tap does
            // nothing.
            trip?.tripId?.let { tripId ->
                dialogState.value = ConfirmDialogModel(
                    resourceProvider.getString(R.string.are_you_sure),
                    resourceProvider.getString(R.string.cancel_trip_message),
                    CancelTripAction(this, tripId)
                )
            }
        },
        negativeHidden = !cancellable,
    )

    /**
     * Stops any job still in flight when the view model goes away; does nothing if none was
     * started.
     */
    override fun onCleared() {
        pendingJob?.cancel()
    }

    override fun isValid() = cancellable

    /**
     * This holder has no date section, so it always reports null.
     */
    override val dateState: TripResourceModel?
        get() = null

    override val detailState: AddressDetailState
        get() = detailsState

    override val navigation: DialogButtonsModel
        get() = actions
}
