/*
 * Callback that hides the fragment's keyboard, then shows the given string through showMessage.
 */
package app.trips.ui

import app.functions.Function1
import com.symelix.achmea.presentation.main.trips.rate.RateTripFragment

internal class RateTripCommentHandler(
	private val fragment: RateTripFragment
) : Function1<String, Unit> {

	override fun invoke(p1: String) {
		fragment.hideKeyboard()
		fragment.showMessage(p1)
	}

}
