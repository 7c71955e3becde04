package kotlinx.coroutines.flow

// Flow, under the short name some callers use.
typealias c_2<T> = Flow<T>

/**
 * Read-only view of a shared flow, as [asSharedFlow] gives.
 */
@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
class t_2(private val flow: SharedFlow<Any>) : SharedFlow<Any> by flow
