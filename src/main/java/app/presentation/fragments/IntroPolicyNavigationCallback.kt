/*
 * Navigates from the intro fragment to the global policy destination each time it is invoked.
 */
package app.presentation.fragments

import androidx.activity.p_2
import com.symelix.achmea.presentation.auth.fragments.IntroFragment
import nl.paxx.zcnvervoer.R

    internal class IntroPolicyNavigationCallback(
        private val fragment: IntroFragment
    ) : Function1<Unit, Unit> {

        override fun invoke(unit: Unit) {
            // The three trailing arguments are passed as null, so l is given only the destination
            // ID.
            p_2.t(fragment)
                .l(R.id.action_global_policyFragment, null, null, null)
        }
    }
