/*
 * Callback that ignores its possibly null argument. It hides the keyboard, then calls
 * p_2.t(fragment).o().
 */
package app.trips.ui

import androidx.activity.p_2
import app.functions.Function1
import com.symelix.achmea.presentation.main.trips.rate.RateTripFragment

internal class RateTripNavigateUpHandler(
	private val fragment: RateTripFragment
) : Function1<Unit?, Unit> {

	override fun invoke(p1: Unit?) {
		fragment.hideKeyboard()
		p_2.t(fragment).o()
	}

}
