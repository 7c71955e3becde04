/*
 * A suspend block that sends each login event message from the intro view model to the host's
 * showError.
 */
package app.presentation.fragments

import androidx.fragment.app.k
import androidx.activity.p_2
import com.symelix.achmea.presentation.auth.fragments.IntroFragment
import app.dialogs.ErrorSink
import nc.z

    internal class IntroEventCollectCoroutine(
        private val fragment: IntroFragment
    ) : suspend (z) -> Unit {

        override suspend fun invoke(coroutineScope: z) {
            // k() is called inside the handler for each event, so the host is looked up then, not
            // when collection starts.
            p_2.l(fragment.viewModel.loginEvent) { message: String ->
                val activity = fragment.k()
                // For any other host, or a null k() result, the message is lost.
                if (activity is ErrorSink) {
                    activity.showError(message)
                }
            }
        }
    }
