/*
 * Backs a trip-rating dialog by keeping the chosen star rating (default 5), the comment text and
 * the trip to rate, and it exposes one-shot events and shared flows for the screen. load resets
 * rating and comment for a fresh dialog. pendingTrip must be set before the positive button is
 * pressed, or that press does nothing. The positive action passes this view model and the trip to
 * RateClickedFlow inside viewModelScope, which gives that flow the public rating, comment, events
 * and channels. The negative action only emits a dismiss event.
 */
package com.symelix.achmea.presentation.main.home.viewmodel

import app.address.CustomDialogModel
import homeviewmodel.RateClickedFlow
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.model.trip.OverviewTripModel
import nl.paxx.zcnvervoer.R
import daldara.UpdateUserDaldaRa
import app.resources.ResourceProvider
import settings.interactor.UserSettingsInteractor
import app.storage.PreferencesHolder
import app.trip.RateTrip
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import app.address.DialogButtonsModel
import app.address.SnackbarModel
import javax.inject.Inject

@HiltViewModel
class RateViewModel @Inject constructor(
    val rateTrip: RateTrip,
    @JvmField
    val resourceProvider: ResourceProvider,
    val appPreferences: PreferencesHolder,
    val getUserSettings: UserSettingsInteractor,
    val updateUserDaldaRa: UpdateUserDaldaRa,
) : ObservableLiveData() {

    val stateEvents = SingleLiveEvent<SnackbarModel>()
    /**
     * Typed Unit? so that the cancel button can post null; the emission itself is the signal.
     */
    val dismissEvents = SingleLiveEvent<Unit?>()
    @JvmField
    val navigateEvents = SingleLiveEvent<Unit>()
    val messageEvents = SingleLiveEvent<String>()

    // Trip that is rated when the dialog's positive button is pressed
    @JvmField
    var pendingTrip: OverviewTripModel? = null

    // ============ FLOWS ============
    val ratingChannel = MutableSharedFlow<CustomDialogModel>()
    /**
     * Each channel is a MutableSharedFlow with no replay and no buffer. emit suspends until
     * collectors take the value, and a value emitted while nothing collects is lost; the Flow
     * properties are read-only views of the channels.
     */
    val ratingFlow = ratingChannel.asSharedFlow()

    val commentChannel = MutableSharedFlow<Unit>()
    val commentFlow = commentChannel.asSharedFlow()

    val submitChannel = MutableSharedFlow<Unit>()
    val submitFlow = submitChannel.asSharedFlow()
    // ============ FLOWS ============

    @JvmField
    var comment: String = ""
    @JvmField
    var selectedRating: Int = 5

    /** A rating button was checked; selectedRating is already set, the bindings read it again. */
    fun onRatingSelected() = notifyChange()

    /** Starts the dialog afresh for the pending trip: five stars and no comment. */
    fun load() {
        selectedRating = 5
        comment = ""
        // Data-bound views re-read selectedRating and comment only after this notification, so the
        // reset is invisible without it.
        notifyChange()
    }

    /**
     * The button texts are resolved once, when the view model is built. pendingTrip is read only
     * at click time, so it can be set after construction.
     */
    @JvmField
    val ratingDialog = DialogButtonsModel(
        positiveText = resourceProvider.getString(R.string.rate_dialog_button),
        positiveAction = {
            val tripToUpdate = pendingTrip
            if (tripToUpdate != null) {
                // tripToUpdate is a local copy taken before launching, so a later change to
                // pendingTrip cannot alter which trip this coroutine rates. The coroutine is
                // cancelled if the view model is cleared.
                viewModelScope.launch {
                    RateClickedFlow(this@RateViewModel, tripToUpdate).run()
                }
            }
        },
        negativeText = resourceProvider.getString(R.string.text_cancel),
        negativeAction = { dismissEvents.value = null },
        cancelable = true,
    )
}
