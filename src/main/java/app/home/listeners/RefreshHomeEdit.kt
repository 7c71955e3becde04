/*
 * Unit callback whose whole action is the edit fragment's hideKeyboard call.
 */
package app.home.listeners

import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment

class RefreshHomeEdit(val fragment: HomeEditFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.hideKeyboard()
    }
}
