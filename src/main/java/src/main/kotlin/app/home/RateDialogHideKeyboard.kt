package app.home

import androidx.appcompat.app.AppCompatActivity
import com.symelix.achmea.presentation.main.home.RateBottomDialog

/** Hides the keyboard for the focused view of the rating dialog. */
internal class RateDialogHideKeyboard(private val dialog: RateBottomDialog) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        // Does nothing unless the host is an AppCompatActivity; findFocus returns null when
        // nothing is focused.
        val activity = dialog.activity as? AppCompatActivity ?: return
        app.view.util.UiUtils.hideKeyboard(activity, dialog.binding.root.findFocus())
    }
}
