/*
 * For every profileFlow emission, refreshes the session and leaves the splash screen; suspends
 * until the flow ends or is cancelled.
 */
package app.auth2

import com.symelix.achmea.presentation.auth.AuthActivity

class AuthNavigationObserverCoroutine(
    private val activity: AuthActivity
) {
    suspend fun invoke() {
        activity.getViewModel().profileFlow.collect {
            activity.authManager.refresh()
            activity.navigateFromSplash()
        }
    }
}
