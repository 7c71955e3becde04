package app.room.coroutine

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ExecuteCallableCoroutine(
    private val callable: Callable<*>
) : suspend (CoroutineScope) -> Any? {
    /**
     * The form the DAO builds it in, with the completion the coroutine machinery supplies.
     */
    constructor(callable: Callable<*>, completion: Continuation<*>?) : this(callable)

    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any? {
        // Runs on the caller's current dispatcher; exceptions from call propagate unchanged.
        return callable.call()
    }
}
