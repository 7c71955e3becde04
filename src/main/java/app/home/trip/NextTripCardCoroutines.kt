package app.home.trip

import com.symelix.achmea.presentation.main.home.next.NextTripCardFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The next trip card's collection of the shared next trip, as a coroutine body for the view's
 * lifecycle scope. The continuation argument is not used.
 */
class NextTripCardObserveCoroutine(
    private val fragment: NextTripCardFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeNextTripCard()
}

/**
 * The next trip card's handling of a selected trip, as a coroutine body for the view's lifecycle
 * scope. The continuation argument is not used.
 */
class NextTripCardSelectionCoroutine(
    private val fragment: NextTripCardFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.selectNextTripCard()
}
