/*
 * Collects the export use case for the token's date range. On success it passes a lazily built
 * success string to j6_2.c with the error channel. On a generic error it emits a derived message
 * on the message channel. Any other result kind is ignored.
 */
package app.trips

import app.network.Result
import app.util.AppUtils
import com.google.android.gms.internal.measurement.j6_2
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel
import db.TripsPageToken
import nl.paxx.zcnvervoer.R

internal suspend fun TripsViewModel.exportTripsCoroutine(params: TripsPageToken) {
    val flow = exportTripsUseCase(params.startDate, params.endDate)
    flow.collect {
        when (it) {
            is Result.Success -> {
                j6_2.c(this, errorChannel) {
                    resourceProvider.getString(R.string.export_success_message)
                }
            }
            is Result.GenericError -> messageChannel.emit(
                AppUtils.getErrorMessage(
                    it,
                    resourceProvider
                )
            )
        }
    }
}
