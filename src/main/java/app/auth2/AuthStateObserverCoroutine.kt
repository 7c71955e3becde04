/*
 * Hides the soft keyboard on the activity whenever userFlow emits, ignoring the emitted value
 * itself.
 */
package app.auth2

import app.view.util.UiUtils
import com.symelix.achmea.presentation.auth.AuthActivity

class AuthStateObserverCoroutine(
    private val activity: AuthActivity
) {
    suspend fun invoke() {
        activity.getViewModel().userFlow.collect {
            UiUtils.hideKeyboard(activity, null)
        }
    }
}
