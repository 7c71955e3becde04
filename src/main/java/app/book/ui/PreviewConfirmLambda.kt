/*
 * Handles the preview's confirm action. It always sets refreshRequested and then takes one of two
 * paths. If an update is pending, it shows a success dialog, clears the flag and pops back to the
 * treatment plans destination. Otherwise it moves on to the return booking fragment.
 */
package app.book.ui

import androidx.activity.p_2
import androidx.appcompat.app.AppCompatActivity
import app.navigation.NavDirection
import app.view.util.UiUtils
import com.symelix.achmea.presentation.main.book.BookPreviewFragment
import nl.paxx.zcnvervoer.R

@Suppress("FunctionName")
fun PreviewConfirmLambda(fragment: BookPreviewFragment): (Unit) -> Unit = {
    PreviewConfirm(fragment)
}

fun PreviewConfirm(fragment: BookPreviewFragment) {
    val sharedViewModel = fragment.getSharedViewModel()
    sharedViewModel.refreshRequested = true
    // ReturnStateHandler sets hasPendingUpdate after the return step, and clearing it here makes
    // the next confirm go forward again.
    if (sharedViewModel.hasPendingUpdate) {
        // When the activity is absent or not an AppCompatActivity, no dialog appears, but the flag
        // is still cleared and the pop still happens.
        val activity = fragment.activity as? AppCompatActivity
        if (activity != null) {
            val message = fragment.getString(R.string.book_success_message)
            UiUtils.showInfoDialog(activity, message, null).show()
        }
        fragment.getSharedViewModel().hasPendingUpdate = false
        val navController = p_2.t(fragment)
        navController.popBackStack(R.id.treatmentPlansFragment, false)
        return
    }
    val navController = p_2.t(fragment)
    navController.navigate(NavDirection(
        actionId = (R.id.action_previewFragment_to_bookReturnFragment)
    ))
}
