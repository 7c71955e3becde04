/*
 * Shows a warning alert on the fragment's activity, using the delete dialog theme. The delete
 * button is wired to DeleteProfileClickListener for the fragment, and cancel is wired to
 * NoOpClickListener. When the fragment has no activity, nothing is shown.
 */
package app.dialogs

import com.symelix.achmea.presentation.common.DeleteProfileFragment
import dialog.AlertDialogBuilder
import nl.paxx.zcnvervoer.R

class ShowDeleteWarningDialog(private val fragment: DeleteProfileFragment) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        fragment.activity?.let {
            AlertDialogBuilder(it, R.style.ThemeOverlay_App_MaterialAlertDialog_Delete).apply {
                setMessage(fragment.getString(R.string.delete_user_warning_prompt))
                setPositiveButton(R.string.tv_delete_profile, DeleteProfileClickListener(fragment))
                setNegativeButton(R.string.text_cancel, NoOpClickListener())
            }.show()
        }
    }
}
