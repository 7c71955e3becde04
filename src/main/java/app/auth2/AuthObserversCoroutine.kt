/*
 * Shows each newsFlow value as an error message on the activity, suspending while collecting.
 */
package app.auth2

import com.symelix.achmea.presentation.auth.AuthActivity

class AuthObserversCoroutine(
    private val activity: AuthActivity
) {
    suspend fun invoke() {
        activity.getViewModel().newsFlow.collect {
            activity.showError(it)
        }
    }
}
