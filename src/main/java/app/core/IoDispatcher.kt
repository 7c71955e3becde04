package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the user use cases move their flows to.
 */
object IoDispatcher {
    /** Network and storage work. */
    val io: CoroutineDispatcher = Dispatchers.IO

    /** Loading the signed-in user; the same pool as io. */
    val user: CoroutineDispatcher = Dispatchers.IO
}
