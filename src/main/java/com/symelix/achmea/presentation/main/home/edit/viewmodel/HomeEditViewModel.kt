/*
 * Drives a trip edit dialog. The confirm button validates the held EditTripModel and then starts a
 * calculate or recalculate request. That request's flow is fed to a TripStateCollector, which
 * posts to tripResult or tripError. Set trip and calculateOnly before confirming; only one request
 * job runs at a time.
 */
package com.symelix.achmea.presentation.main.home.edit.viewmodel

import app.address.BaseAddressViewModel
import app.address.AddressFormState
import app.address.DialogButtonsModel
import androidx.activity.q_2
import androidx.lifecycle.viewModelScope
import app.model.trip.CalculatedTripModel
import app.model.trip.EditTripModel
import app.resources.ResourceProvider
import app.trip.CalculateTrip
import app.trip.RecalculateTrip
import app.ui.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.paxx.zcnvervoer.R

class HomeEditViewModel(
	resourceProvider: ResourceProvider,
	private val recalculateTrip: RecalculateTrip,
	private val calculateTrip: CalculateTrip
) : BaseAddressViewModel(resourceProvider) {
	val dismissEvent = SingleLiveEvent<Unit?>()
	
	private var currentJob: Job? = null
	
	val tripResult = SingleLiveEvent<CalculatedTripModel>()
	
	val tripError = SingleLiveEvent<String>()
	
	val resources = resourceProvider
	
	var calculateOnly = false
	
	var trip: EditTripModel? = null
	
	private fun proceedWithRequest() {
		// Without a trip, no request is sent and no event fires.
		val tripData = trip ?: return
		
		// Cancelling the previous job stops an older, slower response from overwriting the newest
		// result.
		currentJob?.cancel()
		
		currentJob = viewModelScope.launch {
			val flow = if (calculateOnly) {
				calculateTrip.invoke(tripData)
			} else {
				// Recalculation needs an id, so a null tripId leaves flow null and nothing is
				// collected.
				tripData.tripId?.let {
					recalculateTrip(it, tripData)
				}
			}
			flow?.collect(TripStateCollector(this@HomeEditViewModel))
		}
	}
	
	// A calculation is needed, and may run, only for valid input.
	fun isCalculationNeeded(): Boolean = validateInput()

	/**
	 * Unlike the confirm button, this skips validateInput.
	 */
	fun calculate() = proceedWithRequest()

	fun validateInput(): Boolean {
		trip?.also {
			var message = ""
			// A missing address takes precedence, so the phone is checked only when both addresses
			// are set; when a call is requested, a null phone number or one rejected by
			// isValidLength fails.
			if (it.sourceAddress == null || it.destinationAddress == null) {
				message = q_2.c(message, resources, R.string.book_address_validation_error)
			} else if (it.requestCall && it.phoneNumber?.let(::isValidLength) != true) {
				message = q_2.c(message, resources, R.string.book_phone_validation_error)
			}
			if (message.isNotBlank()) {
				errorMessage.value = message
				return false
			}
		}
		// A null trip counts as valid.
		return true
	}
	
	override var navigationEvents = DialogButtonsModel(
		positiveText = resources.getString(R.string.confirm_label),
		positiveAction = {
			if (validateInput()) {
				proceedWithRequest()
			}
		},
		negativeText = resources.getString(R.string.cancel_edit),
		negativeAction = {
			dismissEvent.value = null
		}
	)
	
	val addressForm: AddressFormState = formState
	
	
	fun cancelRequest() {
		currentJob?.cancel()
	}
	
}
