package app.di

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Logging tree that forwards messages above debug priority, and their exceptions, to Firebase Crashlytics.
 **/
class CrashlyticsTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose and debug messages are dropped. Every other priority is forwarded.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) return

        // If the component is absent, NullPointerException escapes from the logging call itself.
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)

        // The throwable is recorded separately, with the current thread.
        if (t != null) {
            val exceptionCrashlytics = FirebaseCrashlytics.getInstance()
            exceptionCrashlytics.recordException(t)
        }
    }
}
