package app.util.async

/**
 * Something that delivers values of type T.
 */
interface Source<out T>

/**
 * Produces a value of type T on each call.
 */
interface Producer<out T> {
    fun produce(): T
}
