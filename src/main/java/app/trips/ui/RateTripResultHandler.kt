/*
 * Passes the SnackbarModel to fragment.k()'s result if that result is an AddressSelectionListener.
 * Otherwise the call does nothing and returns Unit.
 */
package app.trips.ui

import androidx.fragment.app.k
import app.address.SnackbarModel
import app.dialogs.AddressSelectionListener
import app.functions.Function1
import com.symelix.achmea.presentation.main.trips.rate.RateTripFragment

internal class RateTripResultHandler(
	private val fragment: RateTripFragment
) : Function1<SnackbarModel, Unit> {

	override fun invoke(p1: SnackbarModel) =
		(fragment.k() as? AddressSelectionListener)?.onAddressSelected(p1) ?: Unit

}
