/*
 * Callable that shows a confirmation dialog on the hosting activity, built from a dialog model.
 */
package app.home.trip

import androidx.fragment.app.k
import androidx.appcompat.app.AppCompatActivity
import com.symelix.achmea.presentation.main.home.next.NextTripDetailsFragment
import app.address.ConfirmDialogModel
import viewutil.showConfirmDialog

class NextTripDetailsShareDialog(
    private val fragment: NextTripDetailsFragment
) : (ConfirmDialogModel) -> Unit {
    override fun invoke(nextTripDetailsShareDialogModel: ConfirmDialogModel) {
        // If k() gives null or anything other than an AppCompatActivity, the call returns without
        // showing a dialog.
        val activity = fragment.k() as? AppCompatActivity ?: return

        // Only the model's title, message and positive action are passed on; any other fields of
        // the model are not used.
        activity.showConfirmDialog(
            title = nextTripDetailsShareDialogModel.title,
            message = nextTripDetailsShareDialogModel.message,
            positiveAction = nextTripDetailsShareDialogModel.positiveAction
        ).b()
    }
}
