/*
 * Declares a callable that takes no arguments and returns R.
 */
package app.functions

interface Function0<out R> : kotlin.Function<R> {
    operator fun invoke(): R
}
