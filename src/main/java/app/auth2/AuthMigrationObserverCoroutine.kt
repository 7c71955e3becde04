/*
 * Collects the view model's errorFlow for as long as the calling coroutine lives and reacts to
 * each boolean.
 */
package app.auth2

import android.os.Bundle
import androidx.navigation.NavDestination
import com.symelix.achmea.presentation.auth.AuthActivity
import nl.paxx.zcnvervoer.R

class AuthMigrationObserverCoroutine(
    private val activity: AuthActivity
) {
    suspend fun invoke() {
        activity.getViewModel().errorFlow.collect {
            if (it) {
                activity.findNavController().apply {
                    val curDest: NavDestination? = this.currentDestination
                    // A true value leads to the migration screen only from the splash screen; on
                    // any other destination it is ignored.
                    if (curDest?.id == R.id.splashScreen) {
                        this.navigate(
                            R.id.action_splashScreen_to_userMigrationScreenFragment,
                            Bundle()
                        )
                    }
                }
            } else if (!activity.skipNextResume) {
                activity.checkAuthorization()
            } else {
                // skipNextResume suppresses exactly one false value, then is cleared so the next
                // false value checks authorization again.
                activity.skipNextResume = false
            }
        }
    }
}
