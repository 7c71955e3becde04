/*
 * Backs the rate-trip form by holding the editable draft and exposing one-shot events the fragment
 * observes. It also builds a dialog model whose positive button submits the rating in
 * viewModelScope and whose negative button fires submitChannel.
 */
package com.symelix.achmea.presentation.main.trips.rate.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.paxx.zcnvervoer.R
import app.resources.ResourceProvider
import app.model.trip.RateTripModel
import app.address.DialogButtonsModel
import app.address.SnackbarModel
import app.trip.RateTrip
import app.trips.rate.submitRating

@HiltViewModel
class RateTripViewModel @Inject constructor(
    @JvmField internal val resourceProvider: ResourceProvider,
    internal val rateTrip: RateTrip
) : ObservableLiveData() {

    val tripState = SingleLiveEvent<SnackbarModel>()
    val ratingNote = SingleLiveEvent<String>()
    val submitChannel = SingleLiveEvent<Unit>()
    val errorChannel = SingleLiveEvent<String>()
    /**
     * Submission is skipped silently when the draft or its rate is null; dialogState and
     * buttonsModel are the same instance.
     */
    val dialogState = DialogButtonsModel(
        positiveText = resourceProvider.getString(R.string.text_rate),
        positiveAction = {
            ratingDraft?.let { draft ->
                draft.rate?.let { rate ->
                    viewModelScope.launch {
                        // Launched in viewModelScope, so the call is cancelled if the view model
                        // is cleared first.
                        submitRating(draft, rate)
                    }
                }
            }
        },
        negativeText = resourceProvider.getString(R.string.text_cancel),
        negativeAction = {
            submitChannel.setValue(null)
        },
        cancelable = true
    )

    @JvmField var ratingDraft: RateTripModel? = null
    /**
     * Only an alias for readOnly, so setting either one changes both.
     */
    var hasRating: Boolean
        get() = readOnly
        set(value) {
            readOnly = value
        }

    // A trip that was rated before is shown read only, without the buttons
    @JvmField
    var readOnly: Boolean = false
    @JvmField
    val buttonsModel: DialogButtonsModel = dialogState

    /**
     * The draft's rate was changed through the form; the bindings read it again.
     */
    fun onRatingChanged() = notifyChange()
}
