package dialogs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * Coroutine body that collects [flow] and runs [block] for each value.
 */
class CollectFlowBlock<T>(
    private val flow: Flow<T>,
    private val block: (T) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { block(it) }
    }
}
