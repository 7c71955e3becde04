/*
 * Unit callback that passes the edit-to-what-to-take action id to l() on p_2.t(fragment), leaving
 * the other three arguments null.
 */
package app.home.listeners

import androidx.activity.p_2
import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment
import nl.paxx.zcnvervoer.R

class NavigateToWhatToTake(private val fragment: HomeEditFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        p_2.t(fragment).l(R.id.action_homeEditFragment_to_whatToTakeFragment3, null, null, null)
    }
}
