package db

import com.symelix.achmea.presentation.main.trips.filter.viewmodel.DalreToViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The filter screen's period button: asks the screen to open the date range picker.
 */
class SelectPeriodJob(
    private val viewModel: DalreToViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.openDatePickerChannel.emit(Unit)
    }
}
