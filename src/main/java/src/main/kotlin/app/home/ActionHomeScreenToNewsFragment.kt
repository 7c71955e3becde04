package app.home

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.paxx.zcnvervoer.R

/**
 * Navigation action from the home screen to the news item screen.
 */
data class ActionHomeScreenToNewsFragment(val newsItemId: String) : NavDirections {
    override val actionId: Int = R.id.action_home_screen_to_newsFragment
    /**
     * A new Bundle is built on every read, holding the id under newsItemId.
     */
    override val arguments: Bundle get() = Bundle().apply { putString("newsItemId", newsItemId) }
}
