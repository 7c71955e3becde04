/*
 * An interface, usable as a lambda, that receives a message string.
 */
package app.dialogs

fun interface MessageSink {
    fun onMessage(message: String)
}
