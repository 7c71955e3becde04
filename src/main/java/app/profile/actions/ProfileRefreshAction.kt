/*
 * Callable that ignores its Unit argument and only calls the profile fragment's hideKeyboard.
 */
package app.profile.actions

import com.symelix.achmea.presentation.about.profile.PaxxProfileFragment

class ProfileRefreshAction(
    private val fragment: PaxxProfileFragment
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.hideKeyboard()
    }
}
