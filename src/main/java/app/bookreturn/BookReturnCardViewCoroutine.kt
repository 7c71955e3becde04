/*
 * Reacts to each card event by marking the shared view model as a return booking, copying the
 * pending return trip into the selected trip, then navigating from home to the edit screen.
 */
package app.bookreturn

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.home.bookreturn.BookReturnCardFragment
import kotlinx.coroutines.flow.collectLatest
import nl.paxx.zcnvervoer.R

internal suspend fun BookReturnCardFragment.bookReturnCardViewCoroutine() {
    // collectLatest cancels a handler still running when a newer event arrives.
    cardViewModel.events.collectLatest {
        sharedViewModel.isBookReturn = true
        sharedViewModel.selectedTrip = sharedViewModel.bookReturnTrip.value
        findNavController().navigate(
            R.id.action_home_screen_to_homeEditFragment, Bundle(), null, null
        )
    }
}
