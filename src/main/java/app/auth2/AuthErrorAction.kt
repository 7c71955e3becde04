/*
 * Function object that shows the activity's generic authorization error string when invoked.
 */
package app.auth2

import com.symelix.achmea.presentation.auth.AuthActivity
import nl.paxx.zcnvervoer.R

class AuthErrorAction(
    private val activity: AuthActivity
) : () -> Unit {
    override fun invoke() {
       activity.showError(activity.getString(R.string.text_error_authorise))
    }
}
