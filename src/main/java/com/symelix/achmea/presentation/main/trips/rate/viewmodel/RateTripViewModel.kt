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

@HiltViewModel
class RateTripViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val rateTrip: RateTrip
) : ObservableLiveData() {

    val tripState = SingleLiveEvent<SnackbarModel>()
    val ratingNote = SingleLiveEvent<String>()
    val submitChannel = SingleLiveEvent<Unit>()
    val errorChannel = SingleLiveEvent<String>()
    val dialogState = DialogButtonsModel(
        positiveText = resourceProvider.getString(R.string.text_rate),
        positiveCallback = {
            ratingDraft?.let { draft ->
                draft.rate?.let { rate ->
                    viewModelScope.launch {
                        // Runs in viewModelScope, so it is cancelled if the view model is cleared
                        // first.
                        rateTrip(draft, rate)
                    }
                }
            }
        },
        neutralText = resourceProvider.getString(R.string.text_cancel),
        neutralCallback = {
            submitChannel.setValue(null)
        },
        cancelable = true
    )

    var ratingDraft: RateTripModel? = null
    var hasRating = false
}
