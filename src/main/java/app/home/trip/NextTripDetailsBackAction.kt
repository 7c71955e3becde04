package app.home.trip

import androidx.activity.p_2
import com.symelix.achmea.presentation.main.home.next.NextTripDetailsFragment

class NextTripDetailsBackAction(
    private val fragment: NextTripDetailsFragment
) : (Unit?) -> Unit {

    /**
     * The Unit argument is ignored; only the fragment is used.
     */
    override fun invoke(p1: Unit?) {
        // Navigates back on the fragment's navigation controller.
        p_2.t(fragment).o()
    }
}
