package app.trips2

import androidx.appcompat.app.AppCompatActivity
import app.view.util.UiUtils
import com.symelix.achmea.presentation.main.trips.TripsFragment

/**
 * A callback that is invoked when a message is received.
 *
 * @property fragment The fragment whose activity displays the message.
 */
class MessageSnackbarCallback(private val fragment: TripsFragment) : (String) -> Unit {

    override fun invoke(message: String) {
        // A detached fragment has no activity, so the message is dropped.
        fragment.activity?.let {
            // Other activity types show nothing.
            if (it is AppCompatActivity) {
                UiUtils.showInfoDialog(it, message, null).show()
            }
        }
    }
}
