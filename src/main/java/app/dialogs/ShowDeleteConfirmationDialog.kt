/*
 * Shows a delete confirmation alert on the fragment's activity, using the delete dialog theme. It
 * has a single OK button, wired to DialogActionListener with 0 and the fragment.
 */
package app.dialogs

import com.symelix.achmea.presentation.common.DeleteProfileFragment
import dialog.AlertDialogBuilder
import nl.paxx.zcnvervoer.R

class ShowDeleteConfirmationDialog(private val fragment: DeleteProfileFragment) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        // When the fragment has no activity, no dialog is built.
        fragment.activity?.let {
            AlertDialogBuilder(it, R.style.ThemeOverlay_App_MaterialAlertDialog_Delete).apply {
                setMessage(fragment.getString(R.string.delete_user_confirmation))
                setNegativeButton(R.string.text_ok, DialogActionListener(0, fragment))
                // Because the dialog cannot be cancelled, back or an outside tap does not close
                // it, and only OK dismisses it.
                setCancelable(false)
            }.show()
        }
    }
}
