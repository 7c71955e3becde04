/*
 * Wraps one FirebaseAnalytics instance in a class that can be passed around.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsHolder constructor(
    val analytics: FirebaseAnalytics
)
