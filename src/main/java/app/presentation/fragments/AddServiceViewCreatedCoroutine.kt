/*
 * A suspend block, run with a coroutine scope, that ties the view model's delete-profile event to
 * navigation.
 */
package app.presentation.fragments

import androidx.activity.p_2
import c1.a_2
import com.symelix.achmea.presentation.auth.fragments.AddServiceFragment
import nc.z
import nl.paxx.zcnvervoer.R

    internal class AddServiceViewCreatedCoroutine(
        private val fragment: AddServiceFragment
    ) : suspend (z) -> Unit {

        /**
         * The scope argument is unused. p_2.l gets the event and a handler, and the handler passes
         * a_2, built from the action ID, to n on p_2.t(fragment).
         */
        override suspend fun invoke(coroutineScope: z) {
            // Each delete-profile event opens the delete profile screen
            p_2.l(fragment.viewModel.deleteProfileEvent) { _: Unit ->
                p_2.t(fragment)
                    .n(a_2(R.id.action_addServiceFragment_to_deleteProfileFragment))
            }
        }
    }
