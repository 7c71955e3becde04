/*
 * Passes the received text to the host activity's showNotice when it implements NoticeSink;
 * otherwise the text is dropped.
 */
package more.navigation

import app.dialogs.NoticeSink
import com.symelix.achmea.presentation.main.more.MoreFragment

class ForwardStringHandler(private val fragment: MoreFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        val fragmentActivity = fragment.requireActivity()
        if (fragmentActivity is NoticeSink) {
            fragmentActivity.showNotice(p1)
        }
    }
}
