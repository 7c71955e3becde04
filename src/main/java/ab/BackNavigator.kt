/*
 * Callback that pops the edit fragment's navigation back stack, ignoring its Unit argument.
 */
package ab

import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.edit.TripEditFragment

class BackNavigator(val fragment: TripEditFragment) : (Unit) -> Unit {
    override fun invoke(unused: Unit) {
        fragment.findNavController().popBackStack()
    }
}
