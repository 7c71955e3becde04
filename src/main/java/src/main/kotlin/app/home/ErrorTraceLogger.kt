package app.home

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.symelix.achmea.presentation.main.home.HomeFragment

/**
 * Logs an `ERROR_TRACER` analytics event when analytics is available.
 */
internal class ErrorTraceLogger(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        val analytics: FirebaseAnalytics? = fragment.analytics
        // If analytics is null, the event is dropped; it carries no parameters.
        analytics?.logEvent("ERROR_TRACER", Bundle())
    }
}
