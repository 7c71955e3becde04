/*
 * Wraps the activity's authorization check as a no-argument function object.
 */
package app.auth2

import com.symelix.achmea.presentation.auth.AuthActivity

class AuthActivityRestartAction(
    private val activity: AuthActivity
) : () -> Unit {
    override fun invoke() {
        activity.checkAuthorization()
    }
}
