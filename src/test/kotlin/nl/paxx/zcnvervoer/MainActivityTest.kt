/*
 * Opens MainActivity and selects each bottom-bar item in turn, settling after each one. After each
 * selection it checks that the nav host's current destination is the selected tab, or lies inside
 * it.
 */
package nl.paxx.zcnvervoer

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MainActivity: the bottom bar switches between the four top-level destinations. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun bottomBarSwitchesTabs() {
        val main = AppRun.openMain()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.main_fragments_container) as androidx.navigation.fragment.NavHostFragment).navController
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        for (tab in listOf(R.id.trips, R.id.more, R.id.book, R.id.home)) {
            bar.selectedItemId = tab
            AppRun.settle(500)
            // Walking up the parent graphs lets a tab whose id names a nested graph match while
            // its start destination is the one showing.
            assertTrue(generateSequence(nav.currentDestination) { it.parent }.any { it.id == tab })
        }
    }
}
