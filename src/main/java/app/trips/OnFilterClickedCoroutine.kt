/*
 * Emits one Unit on the view model's trips channel for a filter click. OnFilterClickedCoroutine
 * wraps that emit as a suspend lambda over CoroutineScope, ignoring both the scope and the
 * completion argument.
 */
package app.trips

import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun TripsViewModel.onFilterClickedCoroutine() {
    tripsChannel.emit(Unit)
}

/**
 * onFilterClickedCoroutine as a coroutine body, launched from the trips binding.
 */
class OnFilterClickedCoroutine(
    private val viewModel: TripsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onFilterClickedCoroutine()
}
