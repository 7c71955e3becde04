/*
 * Callable that passes each message string unchanged to the next-trip details fragment's
 * showMessage.
 */
package app.home.trip

import com.symelix.achmea.presentation.main.home.next.NextTripDetailsFragment

class NextTripDetailsTextHandler(
    private val fragment: NextTripDetailsFragment
) : (String) -> Unit {

    override fun invoke(message: String) {
        fragment.showMessage(message)
    }
}
