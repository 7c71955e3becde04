/*
 * An interface, usable as a lambda, for showing a notice. HostMessageForwarder looks for it on
 * host activities.
 */
package app.dialogs

fun interface NoticeSink {
    fun showNotice(text: String)
}
