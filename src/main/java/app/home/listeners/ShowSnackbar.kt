/*
 * Shows the message in an info dialog, not a snackbar, and only when the fragment's k() result is
 * a c_2.
 */
package app.home.listeners

import androidx.fragment.app.k
import androidx.appcompat.app.c_2
import app.view.util.UiUtils
import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment

class ShowSnackbar(private val fragment: HomeEditFragment) : (String) -> Unit {
    override fun invoke(p1: String) {

        // On a mismatch as? gives null, so the dialog is skipped instead of throwing.
        val parent = fragment.k() as? c_2
        if (parent != null) {
            UiUtils.showInfoDialog(parent, p1, null).b()
        }
    }
}
