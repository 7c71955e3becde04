package logging

import timber.log.Timber

/** The app's debug log; messages go to the planted Timber trees. */
object AppLog {
    @JvmStatic
    fun log(message: String) = Timber.d(message)
}
