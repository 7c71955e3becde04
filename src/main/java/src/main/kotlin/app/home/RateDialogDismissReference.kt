/*
 * Zero-argument callback that a confirm dialog can run to close the rating dialog.
 */
package app.home

import com.symelix.achmea.presentation.main.home.RateBottomDialog

/** Closes the bottom dialog. */
internal class RateDialogDismissReference(private val dialog: RateBottomDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
