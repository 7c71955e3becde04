/*
 * Callback taking Unit that moves navigation on according to the screen being shown; any
 * destination other than splash or intro does nothing.
 */
package app.auth2

import android.os.Bundle
import com.symelix.achmea.presentation.auth.AuthActivity
import nl.paxx.zcnvervoer.R

class AuthNavigationAction(
    private val activity: AuthActivity
): (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val navController = activity.findNavController()
        if (navController.currentDestination?.id == R.id.splashScreen) {
            // The session is refreshed before the splash screen is left.
            activity.authManager.refresh()
            activity.navigateFromSplash()
        } else if (navController.currentDestination?.id == R.id.introFragment) {
            navController.navigate(
                R.id.action_introFragment_to_addServiceFragment,
                Bundle()
            )
        }
    }
}
