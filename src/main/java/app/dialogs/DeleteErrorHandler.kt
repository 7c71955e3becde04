/*
 * Acts as a (String) -> Unit that hands each error string to the given DeleteProfileFragment's
 * showMessage.
 */
package app.dialogs

import com.symelix.achmea.presentation.common.DeleteProfileFragment

class DeleteErrorHandler(private val fragment: DeleteProfileFragment) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        fragment.showMessage(errorMessage)
    }
}
