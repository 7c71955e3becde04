/*
 * Forwards each String message it is invoked with to the edit fragment's showMessage.
 */
package app.home.listeners

import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment

class HandleStringInput(private val fragment: HomeEditFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.showMessage(message)
    }
}
