package presentation.settings

import com.symelix.achmea.presentation.main.more.settings.SettingsFragment

/** Passes the received string on to the fragment. */
class StringSelectionAction(private val fragment: SettingsFragment): (String) -> Unit
{
    // Each received string is shown unchanged through the fragment.
    override fun invoke(value: String)
    {
        fragment.showMessage(value)
    }
}
