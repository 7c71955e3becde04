/*
 * Builds a back-press handler for the return fragment that ignores the callback it receives and
 * pops the back stack to the treatment plans destination, keeping that destination because
 * inclusive is false.
 */
package app.book.ui

import androidx.activity.p_2
import androidx.activity.OnBackPressedCallback
import com.symelix.achmea.presentation.main.book.BookReturnFragment
import nl.paxx.zcnvervoer.R

@Suppress("FunctionName")
fun ReturnBackCallback(fragment: BookReturnFragment): (OnBackPressedCallback) -> Unit = {
    ReturnBackHandler(fragment)
}

fun ReturnBackHandler(fragment: BookReturnFragment) {
    p_2.t(fragment).popBackStack(R.id.treatmentPlansFragment, false)
}
