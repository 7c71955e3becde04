/*
 * The Unit argument carries no data, and each call only hides the wrapped fragment's keyboard.
 */
package app.presentation.fragments

import com.symelix.achmea.presentation.auth.fragments.AddServiceFragment

internal class AddServiceShowMessageCallback(
    private val fragment: AddServiceFragment
) : (@ParameterName("message") Unit) -> Unit{

    override fun invoke(message: Unit) {
        fragment.hideKeyboard()
    }
}
