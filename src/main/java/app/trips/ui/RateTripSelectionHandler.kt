/*
 * Callback that hides the keyboard and stores the string as searchQuery. Only after that does it
 * call p_2.t(fragment).p with trips_screen.
 */
package app.trips.ui

import androidx.activity.p_2
import app.functions.Function1
import com.symelix.achmea.presentation.main.trips.rate.RateTripFragment
import nl.paxx.zcnvervoer.R

internal class RateTripSelectionHandler(
	private val fragment: RateTripFragment
) : Function1<String, Unit> {

	override fun invoke(p1: String) {
		fragment.hideKeyboard()
		fragment.sharedViewModel.searchQuery = p1

		p_2.t(fragment).p(R.id.trips_screen, false)
	}

}
