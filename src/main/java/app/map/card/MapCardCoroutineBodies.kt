package app.map.card

import com.symelix.achmea.presentation.main.home.map.MapCardFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The map card's map view setup, as a coroutine body for the view's lifecycle scope. The
 * continuation argument is not used.
 */
internal fun MapViewCoroutine(
    fragment: MapCardFragment,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { MapViewCoroutine(fragment) }

/**
 * The map card's observation of the trips list, as a coroutine body for the view's lifecycle
 * scope. The continuation argument is not used.
 */
internal fun TripsObserverCoroutine(
    fragment: MapCardFragment,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { TripsObserverCoroutine(fragment) }
