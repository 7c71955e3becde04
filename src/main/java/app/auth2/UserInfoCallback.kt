/*
 * Declares paired hooks reporting whether user info loaded or failed.
 */
package app.auth2

interface UserInfoCallback {
    fun onUserInfoLoaded()
    fun onUserInfoFailed()
}
