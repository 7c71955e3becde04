/*
 * Declares a callable that takes two arguments and returns R.
 */
package app.functions

interface Function2<in P1, in P2, out R> : kotlin.Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
