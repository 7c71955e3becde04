/*
 * Sends an error string to the fragment's activity through ErrorSink. Nothing happens if the
 * fragment has no activity or the activity does not implement ErrorSink.
 */
package app.dialogs

import com.symelix.achmea.presentation.common.DeleteProfileFragment

class HostErrorForwarder(private val fragment: DeleteProfileFragment) : (String) -> Unit {
    override fun invoke(msg: String) {
        (fragment.activity as? ErrorSink)?.showError(msg)
    }
}
