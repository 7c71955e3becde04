package app.di

import android.util.Log
import r6.x

/**
 * Logging tree that forwards messages above debug priority, and their exceptions, to Firebase Crashlytics.
 **/
class CrashlyticsTree : qd.a_2.b_2() {

    override fun d(priority: Int, message: String, t: Throwable?) {
        // Verbose and debug messages are dropped. Every other priority is forwarded.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) return

        val app = i6.d.b()
        app.a()
        // If the component is absent, NullPointerException escapes from the logging call itself.
        val crashlytics = app.d_3.a(n6.e_2::class.java) as n6.e_2?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val core: x = crashlytics.a
        // The message is logged with the milliseconds elapsed since core.d.
        val elapsed = System.currentTimeMillis() - core.d
        val controller = core.g
        controller.d.a(r6.p_2(controller, elapsed, message))

        // The throwable is recorded as a separate task, with its own timestamp and the current
        // thread.
        if (t != null) {
            val exceptionApp = i6.d.b()
            exceptionApp.a()
            val exceptionCrashlytics = exceptionApp.d_3.a(n6.e_2::class.java) as n6.e_2?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            val exceptionController = exceptionCrashlytics.a.g
            val thread = Thread.currentThread()
            val timestamp = System.currentTimeMillis()
            val task = r6.q_2(exceptionController, timestamp, t, thread)
            val worker = exceptionController.d
            worker.a(r6.g_2(task))
        }
    }
}
