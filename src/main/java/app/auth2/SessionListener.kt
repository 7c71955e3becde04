/*
 * Declares one hook for reacting to an expired session.
 */
package app.auth2

interface SessionListener {
    fun onSessionExpired()
}
