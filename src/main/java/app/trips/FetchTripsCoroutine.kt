/*
 * Loads one page of trips for the token's date range and publishes it to the view model's UI
 * state, either replacing the list or appending to it. It ends loading after success or after
 * emitting an error message. FetchTripsCoroutine wraps the same call as a suspend lambda over
 * CoroutineScope, so it can serve as a launch body or be invoked directly.
 */
package app.trips

import app.network.Result
import app.util.AppUtils
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel
import db.TripsPageToken
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun TripsViewModel.fetchTripsCoroutine(params: TripsPageToken, replace: Boolean) {
    // The page comes from the view model's currentPage, not from the token.
    val flow = getTripsUseCase(currentPage, params.startDate, params.endDate)
    flow.collect {
        when (it) {
            is Result.Success -> {
                val trips = it.value
                // isLoading stays true only when the page came back empty.
                isLoading = trips.isEmpty()
                isRefreshing = true
                // Appending copies the current list before adding: 10 shown plus 5 fetched
                // publishes a new list of 15, and the old list is never mutated.
                val allTrips = if (replace) trips
                else uiStateFlow.value.toMutableList().apply {
                    addAll(trips)
                }
                this@fetchTripsCoroutine.uiState.value = allTrips
                finishLoading()
            }
            is Result.GenericError -> {
                messageChannel.emit(AppUtils.getErrorMessage(it, resourceProvider))
                finishLoading()
            }
        }
    }
}

/**
 * fetchTripsCoroutine as a coroutine body, for launch(block = ...) and for a direct call.
 */
class FetchTripsCoroutine(
    private val viewModel: TripsViewModel,
    private val params: TripsPageToken,
    private val replace: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; both entry points run the same fetch.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() = viewModel.fetchTripsCoroutine(params, replace)
}
