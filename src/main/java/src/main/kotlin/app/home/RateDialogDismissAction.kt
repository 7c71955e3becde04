/*
 * Callback that closes the rating bottom dialog; its nullable Unit argument is ignored.
 */
package app.home

import com.symelix.achmea.presentation.main.home.RateBottomDialog

/** Closes the bottom dialog. */
internal class RateDialogDismissAction(private val dialog: RateBottomDialog) : (Unit?) -> Unit {
    override fun invoke(event: Unit?) {
        dialog.dismiss()
    }
}
