/*
 * Collects unit close events. On each emission it calls p_2.t with the fragment, then calls o on
 * the result. DeleteProfileObserver uses it.
 */
package app.dialogs

import androidx.activity.p_2
import com.symelix.achmea.presentation.common.DeleteProfileFragment
import kotlinx.coroutines.flow.FlowCollector

class ProfileStateCollector(private val fragment: DeleteProfileFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        p_2.t(fragment).o()
    }
}
