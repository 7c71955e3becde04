/*
 * Shared callable that takes no arguments, does nothing and returns Unit.
 */
package app.profile.actions

object ProfileNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
