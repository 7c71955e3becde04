package app.home

import androidx.appcompat.app.AppCompatActivity
import app.address.CustomDialogModel
import app.view.util.UiUtils
import com.symelix.achmea.presentation.main.home.RateBottomDialog

/**
 * Shows a confirmation dialog built from the given model; its callback dismisses the rating dialog.
 */
internal class RateDialogConfirmHandler(private val dialog: RateBottomDialog) : (CustomDialogModel) -> Unit {
    override fun invoke(dialogModel: CustomDialogModel) {
        // Without an AppCompatActivity host, the confirm dialog is never shown.
        val activity = dialog.activity as? AppCompatActivity ?: return

        // Only the message and positive action come from the model; the other action dismisses the
        // rating dialog.
        UiUtils.showConfirmDialog(
            activity,
            null,
            null,
            null,
            dialogModel.message,
            dialogModel.positiveAction,
            RateDialogDismissReference(dialog)
        ).show()
    }
}
