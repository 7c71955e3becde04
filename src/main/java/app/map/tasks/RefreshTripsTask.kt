package app.map.tasks

import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Binds the page of the selected trip again, so it shows the state the last request left.
 */
class RefreshTripsTask(private val viewModel: MapCardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refreshCurrentTripInList(viewModel)
    }
}
