/*
 * Callback that forwards a message string to the preview fragment's showMessage.
 */
package ab

import com.symelix.achmea.presentation.main.trips.edit.TripPreviewFragment

class TripPreviewTextHandler(val fragment: TripPreviewFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.showMessage(message)
    }
}
