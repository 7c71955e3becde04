/*
 * Backs the book screen. The book button validates bookingRequest and, if that passes, runs
 * calculateTrip on it, publishing the calculated trip or an error message as one-shot events; the
 * clear button only raises clearEvent. Validation messages go to validationError. requestJob holds
 * the running calculation, so that only one runs at a time and cancelJob can stop it.
 */
package com.symelix.achmea.presentation.main.book.viewmodel

import app.address.BaseAddressViewModel
import app.address.DialogButtonsModel
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.Result
import nl.paxx.zcnvervoer.R
import app.resources.ResourceProvider
import app.model.trip.CalculatedTripModel
import app.model.trip.EditTripModel
import app.trip.CalculateTrip
import app.util.AppUtils

/**
 * ViewModel of the book screen: validates the booking request and calculates the trip.
 */
class BookViewModel(
    private val resourceProvider: ResourceProvider,
    private val calculateTrip: CalculateTrip
) : BaseAddressViewModel(resourceProvider) {

    /**
     * Input to both validation and calculation; it is read when the book button is pressed, so it
     * must be set before then.
     */
    var bookingRequest: EditTripModel? = null

    var requestJob: Job? = null

    val clearEvent = SingleLiveEvent<Unit>()
    val tripResult = SingleLiveEvent<CalculatedTripModel>()
    val validationError = SingleLiveEvent<String>()

    override val navigationEvents = DialogButtonsModel(
        positiveText = resourceProvider.getString(R.string.nav_book),
        positiveAction = {
            if (validateRequest()) {
                // The calculation only runs after validateRequest returned true, which means no
                // validationError was raised.
                proceedWithRequest()
            }
        },
        negativeText = resourceProvider.getString(R.string.text_clear),
        negativeAction = { clearEvent.setValue(null) }
    )

    val viewState = formState

    fun cancelJob() {
        requestJob?.cancel()
    }

    fun validateRequest(): Boolean {
        // Gathers at most one error message; a blank result means the request passed.
        var request = ""
        bookingRequest?.let { trip ->
            if (trip.toAddresses.isEmpty() && trip.fromAddresses.isEmpty() && trip.destinationAddress == null && trip.sourceAddress == null) {
                // All four address fields are empty, so the request has no address at all.
                request += resourceProvider.getString(R.string.book_no_address_budget_validation_error)
            } else if (trip.destinationAddress != null && trip.sourceAddress != null) {
                // Both endpoints are set, so only the phone number is left to check, and only when
                // a call is requested: requestCall true with phoneNumber null fails here.
                if (trip.requestCall) {
                    val phone = trip.phoneNumber
                    if (!(phone != null && BaseAddressViewModel.isValidLength(phone))) {
                        request += resourceProvider.getString(R.string.book_phone_validation_error)
                    }
                }
            } else {
                // Some address is given but the source or destination is missing, e.g.
                // sourceAddress set and destinationAddress null.
                request += resourceProvider.getString(R.string.book_address_validation_error)
            }
        }
        // With a null bookingRequest nothing was appended, so this returns true and
        // proceedWithRequest then returns without calculating.
        if(request.isBlank()){
            return true
        }
        else{
            validationError.setValue(request)
            return false
        }

    }
    fun proceedWithRequest() {
        val jobRequest = bookingRequest
        // Skips the call when there is no request or a calculation is still active, so a double
        // tap does not start a second one.
        if (jobRequest != null && (requestJob?.isActive != true)){
            requestJob = viewModelScope.launch {
                // Each emitted result is handled; results other than Success and GenericError are
                // ignored.
                calculateTrip(jobRequest).collect { result ->
                    when(result){
                        is Result.Success -> {
                            tripResult.setValue(result.value)
                        }
                        is Result.GenericError -> {
                            val errorMessageStr = AppUtils.getErrorMessage(result,resourceProvider)
                            // Calculation errors go to errorMessage, kept apart from
                            // validationError.
                            errorMessage.setValue(errorMessageStr)
                        }
                        else -> {
                            //do nothing
                        }
                    }
                }
            }
        }
    }
}
