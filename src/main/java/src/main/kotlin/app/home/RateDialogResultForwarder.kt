/*
 * Passes each SnackbarModel to the dialog's host activity as a selected address, doing nothing
 * when the activity is absent or not an AddressSelectionListener.
 */
package app.home

import app.address.SnackbarModel
import app.dialogs.AddressSelectionListener
import com.symelix.achmea.presentation.main.home.RateBottomDialog

/** Forwards the value that feeds this callback. */
internal class RateDialogResultForwarder(private val dialog: RateBottomDialog) : (SnackbarModel) -> Unit {
    override fun invoke(model: SnackbarModel) {
        (dialog.activity as? AddressSelectionListener)?.onAddressSelected(model)
    }
}
