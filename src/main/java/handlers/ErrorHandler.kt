package handlers

import androidx.lifecycle.Observer
import com.symelix.achmea.presentation.main.trips.details.TripFragment

/**
 * Shows an error message through the host activity; a null message shows nothing.
 */
class ErrorHandler(private val fragment: TripFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        value?.let { fragment.showMessage(it) }
    }
}
