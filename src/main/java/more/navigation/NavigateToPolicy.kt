/*
 * Navigates from the more screen to the policy screen using an argument-free action;
 * findNavController throws if the fragment has no NavController.
 */
package more.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.more.MoreFragment
import nl.paxx.zcnvervoer.R

class NavigateToPolicy(private val fragment: MoreFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.findNavController()
            .navigate(ActionOnlyNavDirections(R.id.action_more_screen_to_policy_screen))
    }
}
