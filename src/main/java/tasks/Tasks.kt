/*
 * Thin wrappers over Play services tasks: Task reads the state of the wrapped task, and
 * TaskCompletionSource completes a Location task.
 */
package tasks

import android.location.Location

/**
 * Google Play services tasks (com.google.android.gms.tasks), with the untyped signatures their
 * callers use.
 */
interface Continuation {
    fun then(task: Task): Any?
}

class Task(@JvmField val task: com.google.android.gms.tasks.Task<*>) {
    fun isSuccessful(): Boolean = task.isSuccessful

    /**
     * Reading the result of an unfinished or failed task throws, so check isSuccessful first.
     */
    fun getResult(): Any? = task.result

    fun getException(): Exception? = task.exception
}

class TaskCompletionSource {
    @JvmField
    val source = com.google.android.gms.tasks.TaskCompletionSource<Location>()

    /**
     * A source completes only once; a second setResult or setException throws.
     */
    fun setResult(result: Location) = source.setResult(result)

    fun setException(e: Exception) = source.setException(e)
}
