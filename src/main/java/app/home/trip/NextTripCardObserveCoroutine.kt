package app.home.trip

import androidx.activity.p_2
import com.symelix.achmea.presentation.main.home.next.NextTripCardFragment

suspend fun NextTripCardFragment.observeNextTripCard() {
    // Collects the shared next trip and pushes it into the card state.
    p_2.l(homeSharedViewModel.nextTripFlow) {
        val state = viewModel.apply { navigator = it }
        // A null emission clears both addresses on the start item.
        state.cardState.apply { dateRange = it }.startItem.apply {
            firstAddress = it?.sourceAddress
            secondAddress = it?.destinationAddress
            update()
        }

        // The card itself updates after its start item has been refreshed.
        state.cardState.apply { update() }
    }
}
