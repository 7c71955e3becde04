package presentation.settings

import androidx.activity.p_2
import app.navigation.Destination
import com.symelix.achmea.presentation.main.more.settings.SettingsFragment
import navigation.NavDirection
import nl.paxx.zcnvervoer.R

/** Navigates from the settings screen to the delete profile screen. */
class DeleteProfileClickAction(private val fragment: SettingsFragment): (Destination) -> Unit
{
    // The only destination the settings screen sends is the delete profile screen.
    override fun invoke(value: Destination)
    {
        p_2.t(fragment).n(NavDirection(R.id.action_settings_screen_to_deleteProfileFragment))
    }
}
