/*
 * Keeps a set of trip ids in SharedPreferences under one key, and lets callers read that set as a
 * list or remove one id from it. Removing an id reads the whole set, drops the id and writes the
 * remaining set back under the same key.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit

class TripWaitingPeriodStore(
    @JvmField
    val preferences: SharedPreferences
) {

    fun getTripsWithCompletedWaitingPeriod(): List<String> {
        val waitedTrips =
            preferences.getStringSet(KEY_TRIPS_COMPLETED_TAXI_WAIT, emptySet())
        // The list order follows the stored set's iteration order and has no meaning, and a null
        // set becomes an empty list.
        return waitedTrips?.toList()
            ?: emptyList()
    }

    fun removeCompletedTrip(tripId: String) {
        val mutableTrips = getTripsWithCompletedWaitingPeriod().toMutableList()
        // remove drops only the first match; an id that is not present leaves the list unchanged,
        // but the set is still written back.
        mutableTrips.remove(tripId)
        // The androidx edit extension applies the change asynchronously by default, unlike the
        // synchronous commit used in UserSessionStore.
        preferences.edit {
            putStringSet(KEY_TRIPS_COMPLETED_TAXI_WAIT, mutableTrips.toSet())
        }
    }

    companion object {
        private const val KEY_TRIPS_COMPLETED_TAXI_WAIT = ".tripsWithCompletedTaxiWaitingPeriod"
    }
}
