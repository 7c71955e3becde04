/*
 * Singleton function object whose invocation does nothing, for callers that need a callback.
 */
package app.auth2

object AuthNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
