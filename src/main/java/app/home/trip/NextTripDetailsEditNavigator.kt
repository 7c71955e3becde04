/*
 * Callable that ignores its argument and navigates from the next-trip details fragment to the home
 * edit screen using a fixed action id that carries no arguments.
 */
package app.home.trip

import androidx.activity.p_2
import com.symelix.achmea.presentation.main.home.next.NextTripDetailsFragment
import androidx.navigation.ActionOnlyNavDirections
import nl.paxx.zcnvervoer.R

class NextTripDetailsEditNavigator(
    private val fragment: NextTripDetailsFragment
) : (Unit?) -> Unit {

    override fun invoke(p1: Unit?) {
        ActionOnlyNavDirections(R.id.action_nextTripDetailsFragment_to_homeEditFragment).let {
            p_2.t(fragment).n(it)
        }
    }
}
