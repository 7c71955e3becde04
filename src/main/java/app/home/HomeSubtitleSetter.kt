/*
 * Forwards each string it is invoked with to the home fragment's showMessage.
 */
package app.home

import com.symelix.achmea.presentation.main.home.HomeFragment

internal class HomeSubtitleSetter(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(subtitleId: String) {
        fragment.showMessage(subtitleId)
    }
}
