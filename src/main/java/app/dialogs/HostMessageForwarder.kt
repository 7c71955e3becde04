/*
 * Sends a message string to the fragment's activity through NoticeSink. Nothing happens if the
 * fragment has no activity or the activity does not implement NoticeSink.
 */
package app.dialogs

import com.symelix.achmea.presentation.common.DeleteProfileFragment

class HostMessageForwarder(private val fragment: DeleteProfileFragment) : (String) -> Unit {
    override fun invoke(msg: String) {
        (fragment.activity as? NoticeSink)?.showNotice(msg)
    }
}
