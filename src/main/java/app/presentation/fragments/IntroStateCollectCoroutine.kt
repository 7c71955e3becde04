/*
 * A suspend block that shows each login state message from the intro view model as a notice on the
 * host.
 */
package app.presentation.fragments

import androidx.fragment.app.k
import androidx.activity.p_2
import com.symelix.achmea.presentation.auth.fragments.IntroFragment
import app.dialogs.NoticeSink
import nc.z

    internal class IntroStateCollectCoroutine(
        private val fragment: IntroFragment
    ) : suspend (z) -> Unit {

        override suspend fun invoke(coroutineScope: z) {
            // Login state messages go to showNotice, while IntroEventCollectCoroutine sends login
            // events to showError.
            p_2.l(fragment.viewModel.loginState) { message: String ->
                val activity = fragment.k()
                // Without a NoticeSink host, or when k() returns null, the message is dropped.
                if (activity is NoticeSink) {
                    activity.showNotice(message)
                }
            }
        }
    }
