/*
 * Declares a callable that takes one argument and returns R.
 */
package app.functions

interface Function1<in P1, out R> : kotlin.Function<R> {
    operator fun invoke(p1: P1): R
}
