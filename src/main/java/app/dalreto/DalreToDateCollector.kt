package app.dalreto

import androidx.navigation.fragment.findNavController
import db.TripsPageToken
import com.google.android.material.datepicker.MaterialDatePicker
import com.symelix.achmea.presentation.main.trips.filter.DalreToFragment
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.collectLatest
import nl.paxx.zcnvervoer.R

/**
 * Shows a date range picker on each request and stores the chosen range as the trips filter.
 */
/**
 * Opens the date range picker whenever the filter screen asks for it.
 */
suspend fun DalreToFragment.collectDalreToDate() = DalreToDateCollector(this).invokeSuspend()

class DalreToDateCollector(
    private val f: DalreToFragment
) {
    suspend fun invokeSuspend() {
        // A new picker is built for every request.
        f.filterViewModel.openDatePicker.collectLatest {
            val calendarDateInput = MaterialDatePicker.Builder
                .dateRangePicker()
                .build()
            // This runs only when the range is confirmed, so dismissing the picker leaves the
            // stored filter unchanged.
            calendarDateInput.addOnPositiveButtonClickListener {
                // The range bounds are the days' UTC midnights in epoch milliseconds, moved to local
                // midnights with the offset of each day; the range ends at the last millisecond of
                // its last day, as the named periods do.
                val startDate = Date(it.first - TimeZone.getDefault().getOffset(it.first))
                val endDate = Date(it.second + 86_400_000L - TimeZone.getDefault().getOffset(it.second + 86_400_000L) - 1)
                f.sharedViewModel.treatmentPlans = TripsPageToken.DateRange(startDate, endDate)
                f.findNavController().popBackStack(R.id.trips_screen, false)
            }

            calendarDateInput.show(f.parentFragmentManager, MaterialDatePicker::class.simpleName)
        }
    }
}
