package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/**
 * Observes the live data for as long as the fragment's current view lives, handing each value to
 * the action.
 */
fun <T> observe(fragment: Fragment, liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(fragment.viewLifecycleOwner) { action(it) }
}
