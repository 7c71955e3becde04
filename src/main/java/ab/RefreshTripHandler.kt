/*
 * Callback that only hides the keyboard through the edit fragment, ignoring its argument.
 */
package ab

import com.symelix.achmea.presentation.main.trips.edit.TripEditFragment

class RefreshTripHandler(val fragment: TripEditFragment) : (Unit) -> Unit {
    override fun invoke(unused: Unit) {
        fragment.hideKeyboard()
    }
}
