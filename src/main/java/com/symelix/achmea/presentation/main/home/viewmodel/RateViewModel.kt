package com.symelix.achmea.presentation.main.home.viewmodel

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

/**
 * Dialog state lives here: pendingTrip, selectedRating and comment are read only when the positive
 * button is pressed, so they must be set before then.
 */
@HiltViewModel
class RateViewModel @Inject constructor(
    private val rateTrip: RateTrip,
    private val resourceProvider: ResourceProvider,
    private val appPreferences: PreferencesHolder,
    private val getUserSettings: UserSettingsInteractor,
    private val updateUserDaldaRa: UpdateUserDaldaRa,
) : ObservableLiveData() {

    val stateEvents = SingleLiveEvent<SnackbarModel>()
    val dismissEvents = SingleLiveEvent<Unit?>()
    val navigateEvents = SingleLiveEvent<Unit>()
    val messageEvents = SingleLiveEvent<String>()

    // Trip that is rated when the dialog's positive button is pressed
    var pendingTrip: OverviewTripModel? = null

    // ============ FLOWS ============
    private val ratingChannel = MutableSharedFlow<Int>()
    /**
     * No replay and no buffer, so a value emitted while nothing collects is dropped rather than
     * delivered later.
     */
    val ratingFlow = ratingChannel.asSharedFlow()

    private val commentChannel = MutableSharedFlow<String>()
    val commentFlow = commentChannel.asSharedFlow()

    private val submitChannel = MutableSharedFlow<Unit>()
    val submitFlow = submitChannel.asSharedFlow()
    // ============ FLOWS ============

    var comment: String = ""
    /**
     * Starts at 5, so confirming without touching the rating submits 5.
     */
    var selectedRating: Int = 5

    /**
     * Built once at construction, so both button texts are resolved then and not on later locale
     * changes.
     */
    val ratingDialog = DialogButtonsModel(
        positiveText = resourceProvider.getString(R.string.rate_dialog_button),
        positiveAction = {
            val tripToUpdate = pendingTrip
            if (tripToUpdate != null) {
                // Runs in viewModelScope, so rating stops if this view model is cleared first;
                // pendingTrip is copied beforehand so later reassignment cannot change which trip
                // is rated.
                viewModelScope.launch {
                    rateTrip(tripToUpdate, selectedRating, comment)
                }
            }
        },
        negativeText = resourceProvider.getString(R.string.text_cancel),
        negativeAction = { dismissEvents.value = null },
        isCancelable = true,
    )
}
