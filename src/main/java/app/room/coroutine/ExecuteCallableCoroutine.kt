package app.room.coroutine

import java.util.concurrent.Callable

class ExecuteCallableCoroutine(
    private val callable: Callable<*>
) {
    suspend operator fun invoke(): Any? {
        // Runs on the caller's current dispatcher; exceptions from call propagate unchanged.
        return callable.call()
    }
}
