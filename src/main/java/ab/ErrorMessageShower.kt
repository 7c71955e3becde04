/*
 * Callback that shows a message in an info dialog on the edit fragment's host activity; nothing is
 * shown unless that host is an AppCompatActivity.
 */
package ab

import androidx.appcompat.app.AppCompatActivity
import app.view.util.UiUtils
import com.symelix.achmea.presentation.main.trips.edit.TripEditFragment

class ErrorMessageShower(val fragment: TripEditFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        val activity = fragment.activity as? AppCompatActivity
        if (activity != null) {
            UiUtils.showInfoDialog(activity, message, null).show()
        }
    }
}
