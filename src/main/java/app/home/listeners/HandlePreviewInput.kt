/*
 * Function object that forwards each String it receives to the preview fragment's showMessage.
 */
package app.home.listeners

import com.symelix.achmea.presentation.main.home.edit.HomePreviewFragment

class HandlePreviewInput(private val fragment: HomePreviewFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.showMessage(message)
    }
}
