/*
 * A shared no-op callback for places that need a () -> Unit.
 */
package more.navigation

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
