package app.trips2

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.symelix.achmea.presentation.main.trips.TripsFragment
import kotlinx.coroutines.launch

/**
 * Callback function for handling storage access events.
 *
 * @param fragment The [TripsFragment] that initiated the callback.
 *
 * Checks the version of the Android operating system and either launches a coroutine in the view model
 * with the cached trips or starts the fragment's permission request.
 */
class StorageAccessCallback(private val fragment: TripsFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // From Android Q onward the export starts directly; older versions first ask for
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val model = fragment.viewModel
            // Nothing happens when no trips are cached.
            model.tripsCache?.let { cache ->
                model.viewModelScope.launch {
                    model.exportTrips(cache)
                }
            }
        } else {
            // Does nothing if no permission request was registered.
            fragment.permissionRequest?.launch()
        }
    }
}
