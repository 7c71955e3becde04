package app.address

import com.symelix.achmea.presentation.common.viewmodel.WhatToTakeViewModel
import nl.paxx.zcnvervoer.R

class WhatToTakeMobilityScooterAction(val viewModel: WhatToTakeViewModel) {

    suspend operator fun invoke() {
        val resourceProvider = viewModel.resourceProvider
        // Posts one snackbar event with the localized warning text and dismiss-button label.
        viewModel.eventsChannel.emit(SnackbarModel(3, resourceProvider.getString(
            R.string.book_mobility_scooter_warning), resourceProvider.getString(R.string.book_warning_dismiss)))
    }
}
