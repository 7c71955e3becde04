/*
 * An interface, usable as a lambda, for showing an error message. HostErrorForwarder looks for it
 * on host activities.
 */
package app.dialogs

fun interface ErrorSink {
    fun showError(message: String)
}
