package yb

import kotlin.coroutines.CoroutineContext

// Continuation of kotlin.coroutines, under the package some callers use.
typealias Continuation<T> = kotlin.coroutines.Continuation<T>

/**
 * A coroutine context; [a] gives the job of the context for the job key.
 */
class f_2(@JvmField val context: CoroutineContext) {
    fun a(key: nc.z0_2.Key): nc.z0_2? = context[kotlinx.coroutines.Job]?.let { nc.z0_2(it) }
}
