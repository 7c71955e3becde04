/*
 * Coroutine body that emits one SnackbarModel on the view model's eventsChannel. The model is
 * built from the first argument 3 and two strings read through the resource provider: the mobility
 * scooter warning and its dismiss label. The scope and completion are never used.
 */
package app.address

import com.symelix.achmea.presentation.common.viewmodel.WhatToTakeViewModel
import kotlinx.coroutines.CoroutineScope
import nl.paxx.zcnvervoer.R
import kotlin.coroutines.Continuation

class WhatToTakeMobilityScooterAction(
    val viewModel: WhatToTakeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resourceProvider = viewModel.resourceProvider
        viewModel.eventsChannel.emit(SnackbarModel(3, resourceProvider.getString(
            R.string.book_mobility_scooter_warning), resourceProvider.getString(R.string.book_warning_dismiss)))
    }
}
