/*
 * A callback taking Unit that tells the fragment's host the session expired, when the host
 * implements SessionListener.
 */
package app.presentation.fragments

import androidx.fragment.app.k
import app.auth2.SessionListener
import com.symelix.achmea.presentation.auth.fragments.AddServiceFragment

internal class AddServiceDismissCallback(
    private val fragment: AddServiceFragment
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        val activity = fragment.k()
        // For any other host, or a null k() result, the call does nothing.
        if (activity is SessionListener) {
            activity.onSessionExpired()
        }
    }
}
