package com.symelix.achmea.presentation.main.book.viewmodel

import app.address.AddressDetailState
import app.address.AddressStateHolder
import app.address.DialogButtonsModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.RelativeDateFormatter
import directions.DirectionsState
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
    private val resourceProvider: ResourceProvider,
    dateRepresentation: RelativeDateFormatter,
    private val bookTrip: BookTrip,
) : ViewModel(), AddressStateHolder{

    val confirmEvent = SingleLiveEvent<Unit>()
    val cancelEvent = SingleLiveEvent<Unit>()
    val errorMessage = SingleLiveEvent<String>()

    /**
     * The preview shows no directions.
     */
    override val directionsState: DirectionsState?
        get() = null
    override val addressState = AddressDetailState(resourceProvider, dateRepresentation)
    override val isValid = true

    /**
     * The first button books tripData and does nothing while tripData is null. The second button
     * only raises confirmEvent.
     */
    override val actions = DialogButtonsModel(
        buttonText1 = resourceProvider.getString(R.string.confirm_label),
        buttonAction1 = {
            tripData?.let { trip ->
                if (submitJob?.isActive != true){
                    // A new booking starts only when no earlier one is still running, so taps
                    // during a booking in flight do not submit it twice.
                    submitJob = viewModelScope.launch {
                        // A successful booking raises cancelEvent and a generic error shows a
                        // message. Other results are ignored.
                        bookTrip(trip).collect { result ->
                            when (result) {
                                is Result.Success -> {
                                    cancelEvent.setValue(null)
                                }
                                is Result.GenericError -> {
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
        buttonText2 = resourceProvider.getString(R.string.edit_label),
        buttonAction2 = {
            confirmEvent.setValue(null)
        },
        companyVisible = true
    )
    /**
     * Once cancelled, submitJob is no longer active, so the next tap can submit again.
     */
    override fun cancelJob() { submitJob?.cancel() }
    var submitJob: Job? = null

    var tripData : CalculatedTripModel? = null

}
