/*
 * When invoked, reports a user info failure to the fragment's host, if the host implements
 * UserInfoCallback.
 */
package app.presentation.fragments

import androidx.fragment.app.k
import app.auth2.UserInfoCallback
import com.symelix.achmea.presentation.auth.fragments.IntroFragment

    internal class IntroNextCallback(
        private val fragment: IntroFragment
    ) : Function1<Unit, Unit> {

        override fun invoke(unit: Unit) {
            val activity = fragment.k()
            // Any other host makes this do nothing. IntroSkipCallback makes the same check but
            // reports onUserInfoLoaded instead.
            if (activity is UserInfoCallback) {
                activity.onUserInfoFailed()
            }
        }
    }
