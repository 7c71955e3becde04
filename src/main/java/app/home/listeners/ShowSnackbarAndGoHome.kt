/*
 * Shows the message in an info dialog when k() returns a c_2, then calls p() with the home_screen
 * id and false.
 */
package app.home.listeners

import androidx.fragment.app.k
import androidx.activity.p_2
import androidx.appcompat.app.c_2
import app.view.util.UiUtils
import com.symelix.achmea.presentation.main.home.edit.HomePreviewFragment
import nl.paxx.zcnvervoer.R

class ShowSnackbarAndGoHome(private val fragment: HomePreviewFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        val parent = fragment.k() as? c_2
        if (parent != null) {
            UiUtils.showInfoDialog(parent, p1, null).b()
        }
        // Runs even when the dialog was skipped, since it sits outside the null check.
        p_2.t(fragment).p(R.id.home_screen, false)
    }
}
