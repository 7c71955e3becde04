package handlers

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.address.ConfirmDialogModel
import app.view.util.UiUtils
import com.symelix.achmea.presentation.main.trips.details.TripFragment

/**
 * Asks for confirmation before the action of the model runs; a null model shows nothing.
 */
class DialogDataHandler(private val fragment: TripFragment) : Observer<ConfirmDialogModel?> {
    override fun onChanged(value: ConfirmDialogModel?) {
        val model = value ?: return
        val activity = fragment.activity as? AppCompatActivity ?: return
        UiUtils.showConfirmDialog(activity, null, model.title, null, model.message, model.positiveAction, null).show()
    }
}
