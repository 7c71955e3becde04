/*
 * Navigates from the more screen to settings via an argument-free action; navigate fails if this
 * action is unavailable from the current destination.
 */
package more.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.more.MoreFragment
import nl.paxx.zcnvervoer.R

class NavigateToSettings(private val fragment: MoreFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val action = ActionOnlyNavDirections(R.id.action_more_screen_to_settingsFragment)
        fragment.findNavController().navigate(action)
    }
}
