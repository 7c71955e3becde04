/*
 * Callback that forwards a message string to the edit fragment's showMessage.
 */
package ab

import com.symelix.achmea.presentation.main.trips.edit.TripEditFragment

class TripEditTextHandler(val fragment: TripEditFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.showMessage(message)
    }
}
