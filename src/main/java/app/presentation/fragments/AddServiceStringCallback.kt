/*
 * Forwards a message string to the fragment's host as a notice, when that host implements
 * NoticeSink.
 */
package app.presentation.fragments

import androidx.fragment.app.k
import com.symelix.achmea.presentation.auth.fragments.AddServiceFragment
import app.dialogs.NoticeSink

internal class AddServiceStringCallback(
    private val fragment: AddServiceFragment
) : (@ParameterName("message") String) -> Unit {

    override fun invoke(message: String) {
            val activity = fragment.k()
            // For any other host, or a null k() result, the message is dropped without any error.
            if (activity is NoticeSink) {
                activity.showNotice(message)
            }
    }
}
