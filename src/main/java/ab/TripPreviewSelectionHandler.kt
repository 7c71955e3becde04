/*
 * Saves the search text, which may be null, to the shared view model and pops back to the trips
 * screen, keeping that destination on the stack.
 */
package ab

import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.edit.TripPreviewFragment
import nl.paxx.zcnvervoer.R

class TripPreviewSelectionHandler(val fragment: TripPreviewFragment) : (String?) -> Unit {
    override fun invoke(searchText: String?) {
        fragment.sharedViewModel.searchQuery = searchText
        fragment.findNavController().popBackStack(R.id.trips_screen, false)
    }
}
