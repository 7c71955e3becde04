/*
 * Passes the return view model's returnState to p_2.l with a block that marks an update as pending
 * and pops back to the book fragment.
 */
package app.book.ui

import androidx.activity.p_2
import com.symelix.achmea.presentation.main.book.BookReturnFragment
import nl.paxx.zcnvervoer.R

class ReturnStateCollector(private val fragment: BookReturnFragment) {

    suspend fun collect() {
        val state = fragment.getViewModel().returnState
        p_2.l(state) {
            ReturnStateHandler(fragment)
        }
    }
}

fun ReturnStateHandler(fragment: BookReturnFragment) {
    // The flag is set before popping, so the next confirm in PreviewConfirm takes the
    // success-dialog path.
    fragment.sharedViewModel.hasPendingUpdate = true
    val navController = p_2.t(fragment)
    navController.popBackStack(R.id.bookFragment, false)
}
