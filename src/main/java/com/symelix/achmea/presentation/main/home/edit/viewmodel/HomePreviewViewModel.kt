/*
 * Backs a preview dialog for a calculated trip. The confirm button passes the held trip to
 * confirmTrip in a new coroutine, and the edit button only fires dismissEvent. Its
 * AddressStateHolder answers are fixed: isValid returns editEnabled, which is always true, and
 * dateState is always null.
 */
package com.symelix.achmea.presentation.main.home.edit.viewmodel

import app.address.AddressDetailState
import app.address.AddressStateHolder
import app.address.DialogButtonsModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.RelativeDateFormatter
import app.home.edit.confirmTrip
import app.util.AppUtils
import app.model.trip.CalculatedTripModel
import app.network.Result
import app.resources.ResourceProvider
import app.trip.BookTrip
import app.trip.UpdateTripUseCase
import app.trips.TripResourceModel
import app.ui.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.paxx.zcnvervoer.R

class HomePreviewViewModel(
	resourceProvider: ResourceProvider,
	dateRepresentation: RelativeDateFormatter,
	val bookTrip: BookTrip,
	val updateTrip: UpdateTripUseCase,
) : ViewModel(), AddressStateHolder {
	
	val messageEvent = SingleLiveEvent<String>()
	
	val dismissEvent = SingleLiveEvent<Unit?>()
	
	val errorMessage = SingleLiveEvent<String>()
	
	var newTrip = false
	
	var pendingTripId: String? = null
	
	private var requestJob: Job? = null
	
	val resources = resourceProvider
	
	var trip: CalculatedTripModel? = null
	
	override val navigation = DialogButtonsModel(
		positiveText = resourceProvider.getString(R.string.confirm_label),
		positiveAction = {
			trip?.also {
				// A repeated confirm cancels the earlier request, so only one confirmation job
				// runs.
				requestJob?.cancel()
				requestJob = viewModelScope.launch {
					confirmTrip(this@HomePreviewViewModel, it)
				}
			}
		},
		negativeText = resourceProvider.getString(R.string.edit_label),
		negativeAction = {
			dismissEvent.value = null
		}
	)
	
	/**
	 * The injected date formatter is used only here, for the address detail state.
	 */
	override val detailState: AddressDetailState = AddressDetailState(resourceProvider, dateRepresentation)
	
	val editEnabled = true
	
	override fun isValid(): Boolean {
		return editEnabled
	}
	
	override val dateState: TripResourceModel?
		get() = null
	
	/**
	 * Stops a pending confirmation started by the confirm button; with none running, this does
	 * nothing.
	 */
	fun cancelRequest() {
		requestJob?.cancel()
	}
}
