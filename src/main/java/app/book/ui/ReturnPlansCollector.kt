/*
 * Passes the return view model's returnPlans to p_2.l with a block that ignores the value and pops
 * the back stack to the treatment plans destination, keeping that destination.
 */
package app.book.ui

import androidx.activity.p_2
import com.symelix.achmea.presentation.main.book.BookReturnFragment
import nl.paxx.zcnvervoer.R

class ReturnPlansCollector(private val fragment: BookReturnFragment) {

    suspend fun collect() {
        val plans = fragment.getViewModel().returnPlans
        p_2.l(plans) {
            ReturnPlansHandler(fragment)
        }
    }
}

fun ReturnPlansHandler(fragment: BookReturnFragment) {
    p_2.t(fragment).popBackStack(R.id.treatmentPlansFragment, false)
}
