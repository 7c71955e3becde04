/*
 * Holds an edited trip, checks it when the confirm button fires, and asks RecalculateTrip for a
 * recalculated trip. Confirm first runs validateInput, which posts validationError and stops when
 * an address is missing, or when a call is requested without a valid phone number. Otherwise
 * proceedWithRequest launches a coroutine that feeds the result flow into ResultCollector, which
 * routes success to tripResult and a generic error to errorMessage. Cancel only fires
 * dismissEvent. Each confirm cancels the job from the previous one.
 */
package com.symelix.achmea.presentation.main.trips.edit.viewmodel

import androidx.activity.q_2
import androidx.lifecycle.viewModelScope
import app.address.BaseAddressViewModel
import app.address.DialogButtonsModel
import app.model.trip.CalculatedTripModel
import app.model.trip.EditTripModel
import app.network.Result
import app.resources.ResourceProvider
import app.trip.RecalculateTrip
import app.ui.SingleLiveEvent
import app.util.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nl.paxx.zcnvervoer.R

class TripEditViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val recalculateTrip: RecalculateTrip
) : BaseAddressViewModel(resourceProvider) {

    val tripResult = SingleLiveEvent<CalculatedTripModel>()
    val validationError = SingleLiveEvent<String>()

    /**
     * Set by the caller before confirm. While it is null, validation passes and proceedWithRequest
     * returns without doing anything.
     */
    var request: EditTripModel? = null

    // The edited trip under the name the pickers read it by
    val editTripModel: EditTripModel? get() = request
    /**
     * The lambdas read dismissEvent, which is declared below, only when a button is pressed, so it
     * is already initialized by then.
     */
    val actionButtons = DialogButtonsModel(
        resourceProvider.getString(R.string.confirm_label),
        positiveAction = {
            if (validateInput()) {
                proceedWithRequest()
            }
        },
        resourceProvider.getString(R.string.cancel_edit),
        negativeAction = {
            dismissEvent.value = null
        }
    )

    val bottomBarState = formState
    val dismissEvent = SingleLiveEvent<Unit>()

    private var job: Job? = null

    override val navigationEvents: DialogButtonsModel get() {
        return actionButtons
    }

    /**
     * Returns false and posts the message whenever validation ends non-blank. Example: both
     * addresses set, requestCall true and phoneNumber null gives the phone error and false. A
     * missing destination gives the address error whatever the phone state.
     */
    private fun validateInput(): Boolean {
        var validation = ""
        request?.let {
            // The phone number is only checked once both addresses are set
            if (it.sourceAddress != null && it.destinationAddress != null) {
                if (it.requestCall) {
                    val phoneNumber = it.phoneNumber
                    if (phoneNumber == null || !BaseAddressViewModel.isValidLength(phoneNumber)) {
                        validation = q_2.c(
                            "",
                            resourceProvider,
                            R.string.book_phone_validation_error
                        )
                    }
                }
            } else {
                validation = q_2.c(
                    "",
                    resourceProvider,
                    R.string.book_address_validation_error
                )
            }
        }

        if (!validation.isBlank()) {
            validationError.value = validation
            return false
        }

        return true
    }

    private fun proceedWithRequest() {
        val model = request ?: return
        // A trip without a tripId is dropped here with no error shown, even though validation
        // passed.
        val tripId = model.tripId ?: return

        // Cancelling first means only the latest confirm can still deliver a tripResult or
        // errorMessage.
        job?.cancel()
        job = viewModelScope.launch {
            recalculateTrip(tripId, model)
                .collect(ResultCollector())
        }
    }

    override fun onCleared() {
        job?.cancel()
    }

    /**
     * Inner class, so it writes straight to this view model's LiveData. Each emission from the
     * flow is handled as it arrives.
     */
    private inner class ResultCollector : FlowCollector<Result<CalculatedTripModel>> {
        override suspend fun emit(value: Result<CalculatedTripModel>) {
            when (value) {
                is Result.Success -> {
                    tripResult.value = value.value
                }
                is Result.GenericError -> {
                    errorMessage.value = AppUtils.getErrorMessage(value, resourceProvider)
                }
            }
        }
    }

}
