/*
 * An interface, usable as a lambda, for anything that can be asked to refresh.
 */
package app.dialogs

fun interface Refreshable {
    fun refresh()
}
