/*
 * Takes a Unit argument and passes control to the activity's session-expired handler.
 */
package app.auth2

import com.symelix.achmea.presentation.auth.AuthActivity

class AuthHideAction(
    private val activity: AuthActivity
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.onSessionExpired()
    }
}
