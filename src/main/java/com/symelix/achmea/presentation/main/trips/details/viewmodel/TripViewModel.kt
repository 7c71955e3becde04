/*
 * Holds the state of a trip detail screen: the trip, the address and date sub-models, and
 * single-shot events that the fragment observes. The two navigation buttons either dismiss the
 * screen or, for a trip with an id, ask for confirmation through a ConfirmDialogModel carrying a
 * CancelTripConfirm for that trip.
 */
package com.symelix.achmea.presentation.main.trips.details.viewmodel

import app.address.AddressDetailState
import app.address.AddressStateHolder
import app.address.ConfirmDialogModel
import app.address.DialogButtonsModel
import androidx.databinding.Bindable
import app.dialogs.RelativeDateFormatter
import kotlinx.coroutines.Job
import app.model.trip.OverviewTripModel
import nl.paxx.zcnvervoer.R
import app.resources.ResourceProvider
import trip.CancelTripConfirm
import app.trips.TripResourceModel
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import app.trip.CancelTrip

class TripViewModel(
  val resourceProvider: ResourceProvider,
  dateRepresentation: RelativeDateFormatter,
  val cancelTrip: CancelTrip
) : ObservableLiveData(), AddressStateHolder {

  @JvmField val backEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
  val dismissEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
  val dialogData: SingleLiveEvent<ConfirmDialogModel?> = SingleLiveEvent()
  val titleText: SingleLiveEvent<String> = SingleLiveEvent()
  val errorMessage: SingleLiveEvent<String?> = SingleLiveEvent()

  var trip: OverviewTripModel? = null

  /**
   * Defaults to true until the fragment copies the shared editing flag into it.
   */
  var cancelAllowed: Boolean = true

  // Only a trip with status 1 whose travel status is 4 counts as valid
  @Bindable
  override fun isValid(): Boolean =
    cancelAllowed && trip?.status == 1 && trip?.tripStatusInfo?.travelStatus == 4

  /**
   * Cancelled in onCleared so work stored here does not outlive the view model.
   */
  var job: Job? = null

  override val detailState = AddressDetailState(resourceProvider, dateRepresentation)
  override val dateState = TripResourceModel(resourceProvider)
  override val navigation = DialogButtonsModel(
    resourceProvider.getString(R.string.edit_label),
    {
      dismissEvent.value = null
    },
    resourceProvider.getString(R.string.text_cancel), {
      // Without a trip or a tripId, pressing cancel shows no dialog.
      trip?.tripId?.let { tripId ->
        dialogData.value = ConfirmDialogModel(
          resourceProvider.getString(R.string.are_you_sure),
          resourceProvider.getString(R.string.cancel_trip_message), CancelTripConfirm(this, tripId)
        )
      }
    }
  )

  override fun onCleared() {
    job?.cancel()
  }
}
