/*
 * Opens the main screen for a stored session under Robolectric and checks which home cards appear
 * for the trips held in AppRun.backend: the seeded set, an empty set, and one broken entry.
 * openHome launches the app, follows the started activity and settles. withTrips changes the
 * backend trips map for one block and then restores a copy, so later tests see the seeded trips
 * again. card treats a view as present only when it is shown.
 */
package nl.paxx.zcnvervoer

import android.os.Looper
import android.view.View
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.symelix.achmea.presentation.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J8: the home screen after sign-in, its cards following what the trips endpoints return. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun openHome(): MainActivity {
        AppRun.launch()
        AppRun.waitUntil { AppRun.startedNext() }
        val main = AppRun.followStarted() as MainActivity
        // The 3000 ms settle gives the first trip loads time to finish before the tests read cards
        // or dialogs.
        AppRun.settle(3000)
        return main
    }

    /** Runs the block on the stand-in's trips, putting the seeded ones back afterwards. */
    private fun withTrips(change: (MutableMap<String, Any?>) -> Unit, block: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val trips = AppRun.backend.trips as MutableMap<String, Any?>
        // The LinkedHashMap copy keeps entry order, and the finally block restores it even when
        // change or the block throws.
        val saved = LinkedHashMap(trips)
        try { change(trips); block() } finally { trips.clear(); trips.putAll(saved) }
    }

    /**
     * Views that exist but are hidden count as absent, so assertNull checks visibility, not only
     * whether the view exists.
     */
    private fun card(main: MainActivity, id: Int): View? = main.findViewById<View>(id)?.takeIf { it.isShown }

    private fun spinning(v: View): Boolean = AppRun.views(v).any { it is CircularProgressIndicator && it.isShown }

    @Test
    fun homeShowsCards() {
        AppRun.storeSession("u-1001")
        val main = openHome()
        AppRun.waitUntil { card(main, R.id.next_trip_card) != null && card(main, R.id.map_card) != null }
        // the loading circle goes once the first load is done
        AppRun.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); !spinning(main.window.decorView) }
        println("TEXTS: " + AppRun.texts(main))
        AppRun.screenshot(main, "home")
        assertNotNull(card(main, R.id.book_return_card))
    }

    @Test
    fun noTripsNoCards() {
        AppRun.storeSession("u-1001")
        withTrips({ it.clear() }) {
            val main = openHome()
            println("TEXTS0: " + AppRun.texts(main))
            assertNull(card(main, R.id.map_card))
            assertNull(card(main, R.id.next_trip_card))
            assertNull(card(main, R.id.book_return_card))
        }
    }

    @Test
    fun tripsErrorShowsMessage() {
        AppRun.storeSession("u-1001")
        // The test expects this null entry under "broken" to make loading fail, so that an error
        // dialog shows and no next-trip card appears.
        withTrips({ it["broken"] = null }) {
            val main = openHome()
            assertNull(card(main, R.id.next_trip_card))
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            val texts = mutableListOf<String>()
            fun walk(v: View) {
                if (v is android.widget.TextView && v.text.isNotBlank()) texts += v.text.toString()
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(dialog.window!!.decorView)
            println("TEXTSERR: $texts")
            assertTrue(dialog.isShowing && texts.isNotEmpty())
        }
    }
}
