/*
 * Navigates from the more screen to the news list through a fixed navigation action id; the Unit
 * argument is ignored.
 */
package more.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.more.MoreFragment
import nl.paxx.zcnvervoer.R

class NavigateToNews(private val fragment: MoreFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val action = ActionOnlyNavDirections(R.id.action_more_screen_to_newsListFragment)
        fragment.findNavController().navigate(action)
    }
}
