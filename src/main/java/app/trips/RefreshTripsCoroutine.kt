package app.trips

import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel
import java.util.Calendar
import java.util.Date
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RefreshTripsCoroutine(
    private val viewModel: TripsViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Get dates from cache or use today's date
        val cache = viewModel.getTripsCache()
        // Without a cache the range runs from now to the same time tomorrow.
        val dates: Pair<Date, Date> = if (cache != null) {
            val startDate = cache.startDate
            val endDate = cache.endDate

            val calendar1 = Calendar.getInstance()
            calendar1.setTime(startDate)
            val dayOfYear1 = calendar1.get(Calendar.DAY_OF_YEAR)

            val calendar2 = Calendar.getInstance()
            calendar2.setTime(endDate)
            val dayOfYear2 = calendar2.get(Calendar.DAY_OF_YEAR)

            // Both DAY_OF_YEAR and the year are compared, so only the same calendar date counts
            // as the same day.
            if (dayOfYear1 == dayOfYear2 && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) {
                // Same day -> plus one day
                val nextDay = plusDays(startDate, 1)
                Pair(startDate, nextDay)
            } else {
                Pair(startDate, endDate)
            }
        } else {
            val today = Date()
            val tomorrow = plusDays(today, 1)
            Pair(today, tomorrow)
        }

        val fromDate = formatDateIso(dates.first)
        val toDate = formatDateIso(dates.second)

        val coroutine = coroutineScope.launch {
            // Create flow and collect
            val flow = viewModel.syncServices.repository.syncService(
                viewModel.syncServices.tokenProvider.getUserId(),
                "zcn_vervoer",
                fromDate,
                toDate
            )
            flow.collect()
        }
        // Wait for the fetch flow to finish collecting before resetting the page; loading stays
        // set until the first page has arrived, so no load-more moves the page meanwhile.
        coroutine.join()

        // Reset page to 1 after refresh
        viewModel.currentPage = 1
        viewModel.isLoading = true
        val coroutine2 = coroutineScope.launch {
            // Fetch trips for the cached date range
            val currentCache = viewModel.getTripsCache()
            if (currentCache != null) {
                // Launch a coroutine to call the method
                viewModel.viewModelScope.launch {
                    // Launched in the view model scope and not joined, so coroutine2.join returns
                    // without waiting for this fetch.
                    FetchTripsCoroutine(viewModel, currentCache, true)()
                }
            }
        }
        coroutine2.join()
    }
}
