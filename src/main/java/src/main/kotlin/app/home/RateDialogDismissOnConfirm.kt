/*
 * Function-typed callback that closes the rating dialog; the Unit event carries no data.
 */
package app.home

import com.symelix.achmea.presentation.main.home.RateBottomDialog

/** Closes the bottom dialog. */
internal class RateDialogDismissOnConfirm(private val dialog: RateBottomDialog) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        dialog.dismiss()
    }
}
