/*
 * Callback that passes an error text, unchanged, to the fragment's showMessage.
 */
package app.map.card

import com.symelix.achmea.presentation.main.home.map.MapCardFragment

internal class ShowErrorMessage(private val fragment: MapCardFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.showMessage(message)
    }
}
