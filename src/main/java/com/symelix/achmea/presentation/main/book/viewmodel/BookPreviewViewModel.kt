/*
 * Drives the booking preview dialog. The confirm button books tripData through bookTrip and
 * reports the outcome as one-shot events, while the edit button only raises an event. tripData
 * must be set before confirm is pressed, submitJob lets only one booking run at a time, and
 * cancelJob stops it.
 */
package com.symelix.achmea.presentation.main.book.viewmodel

import app.address.AddressDetailState
import app.address.AddressStateHolder
import app.address.DialogButtonsModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.RelativeDateFormatter
import app.trips.TripResourceModel
import app.ui.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.Result
import nl.paxx.zcnvervoer.R
import app.resources.ResourceProvider
import app.model.trip.CalculatedTripModel
import app.trip.BookTrip
import app.util.AppUtils

/**
 * [ViewModel] of the booking preview: confirms the trip or goes back to edit it.
 */
class BookPreviewViewModel(
    val resourceProvider: ResourceProvider,
    dateRepresentation: RelativeDateFormatter,
    val bookTrip: BookTrip,
) : ViewModel(), AddressStateHolder{

    /**
     * Raised by the edit (negative) button; a successful booking raises cancelEvent instead.
     */
    val confirmEvent = SingleLiveEvent<Unit>()
    val cancelEvent = SingleLiveEvent<Unit>()
    val errorMessage = SingleLiveEvent<String>()

    /**
     * The preview has no date section, so this state is always null.
     */
    override val dateState: TripResourceModel?
        get() = null
    override val detailState = AddressDetailState(resourceProvider, dateRepresentation)
    /**
     * The preview has no input of its own to check, so it always reports valid.
     */
    override fun isValid() = true

    override val navigation = DialogButtonsModel(
        positiveText = resourceProvider.getString(R.string.confirm_label),
        positiveAction = {
            tripData?.let { trip ->
                if (submitJob?.isActive != true){
                    // A booking starts only when no earlier submitJob is still active, so repeated
                    // taps send one request; with a null tripData the tap does nothing.
                    submitJob = viewModelScope.launch {
                        // Each result the flow emits is handled; results other than Success and
                        // GenericError are ignored.
                        bookTrip(trip.payload).collect { result ->
                            when (result) {
                                is Result.Success -> {
                                    cancelEvent.setValue(null)
                                }
                                is Result.GenericError -> {
                                    // The GenericError is turned into a display string with the
                                    // resource provider.
                                    errorMessage.setValue(AppUtils.getErrorMessage(result, resourceProvider))
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        },
        negativeText = resourceProvider.getString(R.string.edit_label),
        negativeAction = {
            confirmEvent.setValue(null)
        }
    )
    /**
     * Cancelling ends the collection, so no further events are raised for that booking.
     */
    fun cancelJob() { submitJob?.cancel() }
    var submitJob: Job? = null

    var tripData : CalculatedTripModel? = null

}
