package nc

import kotlin.coroutines.Continuation

/**
 * The job of a coroutine under the short names its callers use: [e] cancels it, [c] tells whether
 * it is active and [T] gives the exception it was cancelled with. [b_2.s] is the key of the job in
 * a coroutine context.
 */
class z0_2(@JvmField val job: kotlinx.coroutines.Job) {
    object Key

    object b_2 {
        @JvmField
        val s = Key
    }

    fun e(cause: java.util.concurrent.CancellationException?) = job.cancel(cause)

    fun c(): Boolean = job.isActive

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun T(): java.util.concurrent.CancellationException = job.getCancellationException()
}

/**
 * The state of a coroutine that completed with an exception ([a] = its cause).
 */
open class q_2(@JvmField val a: Throwable)

/**
 * A cancellable continuation of [delegate], resumed in [resumeMode].
 */
open class j_2<T>(@JvmField val resumeMode: Int, @JvmField val delegate: Continuation<T>) {
    private var reusable = true

    /** Prepares the continuation for reuse; false when it cannot be reused. */
    fun y(): Boolean = reusable
}

// CoroutineScope, under the short name some callers use.
typealias z = kotlinx.coroutines.CoroutineScope
