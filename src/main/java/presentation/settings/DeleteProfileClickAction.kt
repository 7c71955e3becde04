package presentation.settings

import androidx.activity.p_2
import com.symelix.achmea.presentation.main.more.settings.SettingsFragment
import navigation.NavDirection
import nl.paxx.zcnvervoer.R

/** Navigates from the settings screen to the delete profile screen. */
class DeleteProfileClickAction(private val fragment: SettingsFragment): (Unit) -> Unit
{
    // The Unit argument carries nothing; every call navigates to the delete profile screen.
    override fun invoke(value: Unit)
    {
        p_2.t(fragment).n(NavDirection(R.id.action_settings_screen_to_deleteProfileFragment))
    }
}
