package nc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers, under the short names the callers use.
 */
object j0_2 {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
