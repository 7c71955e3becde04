/*
 * Passes each message string straight to the wrapped fragment's showMessage, with no check of the
 * host.
 */
package app.presentation.fragments

import com.symelix.achmea.presentation.auth.fragments.AddServiceFragment

    internal class AddServiceTextCallback(
        private val fragment: AddServiceFragment
    ) : Function1<@ParameterName("message") String, Unit> {

        override fun invoke(message: String) {
            fragment.showMessage(message)
        }
    }
