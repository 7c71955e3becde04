/*
 * Emits the trip id and chosen date as one Pair on the view model's status channel.
 */
package app.map.tasks

import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel
import java.util.Date

suspend fun onDelayRequestButtonClicked(viewModel: MapCardViewModel, tripId: String, date: Date) {
    viewModel.statusChannel.emit(Pair(tripId, date))
}
