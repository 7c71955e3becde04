/*
 * When invoked, asks the host activity to refresh if it implements Refreshable; requireActivity
 * throws when the fragment is detached.
 */
package more.navigation

import app.dialogs.Refreshable
import com.symelix.achmea.presentation.main.more.MoreFragment

class DismissSheetHandler(private val fragment: MoreFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val fragmentActivity = fragment.requireActivity()
        if (fragmentActivity is Refreshable) {
            fragmentActivity.refresh()
        }
    }
}
