/*
 * Callback that pops the preview fragment's navigation back stack, ignoring its Unit argument.
 */
package ab

import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.edit.TripPreviewFragment

class PreviewBackNavigator(val fragment: TripPreviewFragment) : (Unit) -> Unit {
    override fun invoke(unused: Unit) {
        fragment.findNavController().popBackStack()
    }
}
