package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher for blocking I/O work.
 */
object IoDispatcher {
    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO
}
