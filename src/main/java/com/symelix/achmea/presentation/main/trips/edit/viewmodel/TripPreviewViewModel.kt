/*
 * Shows a recalculated trip read-only and saves it when confirmed. The caller sets request, which
 * supplies the trip id, and flowCollector, which holds the calculated trip. Confirm needs both and
 * then launches proceedWithRequest, which sends the payload through UpdateTripUseCase. On success
 * it emits on channel, which messages maps to the success text, and also sets successMessage. A
 * generic error goes to errorMessage. As an AddressStateHolder it always reports valid, has no
 * date state, and returns fixed detail and button objects.
 */
package com.symelix.achmea.presentation.main.trips.edit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.AddressDetailState
import app.address.AddressStateHolder
import app.address.DialogButtonsModel
import app.dialogs.RelativeDateFormatter
import app.model.trip.CalculatedTripModel
import app.model.trip.OverviewTripModel
import app.network.Result
import app.resources.ResourceProvider
import app.trip.UpdateTripUseCase
import app.trips.TripResourceModel
import app.ui.SingleLiveEvent
import app.util.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nl.paxx.zcnvervoer.R

class TripPreviewViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    dateRepresentation: RelativeDateFormatter,
    private val updateTrip: UpdateTripUseCase
) : ViewModel(), AddressStateHolder {

    /**
     * Created with no replay or extra buffer, so emit suspends until every current collector takes
     * the value. A signal sent while nothing collects is lost.
     */
    val channel = MutableSharedFlow<Unit>()
    val flow = channel.asSharedFlow()

    // Each update tells the user it was saved
    val messages = flow.map { resourceProvider.getString(R.string.update_success_message) }

    val errorMessage = SingleLiveEvent<String>()
    val successMessage = SingleLiveEvent<String>()

    val dismissEvent = SingleLiveEvent<Unit>()

    private val detailStateValue = AddressDetailState(resourceProvider, dateRepresentation)

    private val actionButtons = DialogButtonsModel(
        resourceProvider.getString(R.string.confirm_label),
        positiveAction = {
            val trip = flowCollector
            if (trip != null) {
                // If either the calculated trip or the trip id is missing, confirm does nothing.
                val tripId = request?.tripId
                if (tripId != null) {
                    // Cancels a save still running so that two confirms never update the trip at
                    // the same time.
                    job?.cancel()
                    job = viewModelScope.launch {
                        proceedWithRequest(tripId, trip)
                    }
                }
            }
        },
        resourceProvider.getString(R.string.edit_label),
        negativeAction = {
            dismissEvent.value = null
        },
    )

    var request: OverviewTripModel? = null
    private var job: Job? = null

    /**
     * Holds the calculated trip whose payload is sent on confirm.
     */
    var flowCollector: CalculatedTripModel? = null

    override fun isValid(): Boolean = true

    override val dateState: TripResourceModel? get() {
        return null
    }

    override val detailState: AddressDetailState? get() {
        return detailStateValue
    }

    override val navigation: DialogButtonsModel? get() {
        return actionButtons
    }

    /**
     * The request parameter shadows the request property. Here it is the calculated trip, and id
     * comes from the overview model.
     */
    private suspend fun proceedWithRequest(id: String, request: CalculatedTripModel) {
        updateTrip.updateTrip(
            id,
            request.payload
        ).collect {
            when (it) {
                is Result.Success -> {
                    // Subscribers get the update signal before the screen closes.
                    channel.emit(Unit)
                    // Set only after emit has returned, that is, after every collector of channel
                    // has received the signal.
                    successMessage.value = resourceProvider.getString(R.string.update_success_message)
                }
                is Result.GenericError -> {
                    errorMessage.value = AppUtils.getErrorMessage(it, resourceProvider)
                }
            }
        }
    }

    override fun onCleared() {
        job?.cancel()
    }
}
