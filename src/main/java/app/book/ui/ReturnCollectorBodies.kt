package app.book.ui

import com.symelix.achmea.presentation.main.book.BookReturnFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The return screen's collection of its return state, as a coroutine body for the view's
 * lifecycle scope. The continuation argument is not used.
 */
fun ReturnStateCollector(
    fragment: BookReturnFragment,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { ReturnStateCollector(fragment).collect() }

/**
 * The return screen's collection of its return plans, as a coroutine body for the view's
 * lifecycle scope. The continuation argument is not used.
 */
fun ReturnPlansCollector(
    fragment: BookReturnFragment,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { ReturnPlansCollector(fragment).collect() }
