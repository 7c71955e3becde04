package app.profile.actions

import androidx.activity.p_2
import com.symelix.achmea.presentation.about.profile.PaxxProfileFragment

/**
 * Back callback for the profile screen; the Unit argument is ignored.
 */
class ProfileNavigateUpAction(
    private val fragment: PaxxProfileFragment
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        // Navigates back on the fragment's navigation controller.
        p_2.t(fragment).o()
    }
}
