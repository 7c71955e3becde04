package app.dialogs

/**
 * A single abstract method, so callers can pass a lambda for any value type.
 */
fun interface ValueSink<T> {
    fun accept(value: T)
}
