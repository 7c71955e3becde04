package nl.paxx.zcnvervoer

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26: a trip's details from its row in the trips tab. */
@RunWith(RobolectricTestRunner::class)
class TripDetailsTest {

    /** The ongoing trip's row opens its details: pickup above destination, the travel time and the vehicle's plate. */
    @Test
    fun rowOpensDetailsWithAddressesAndPlate() {
        val a = Trips.open()
        Trips.clickRow(a, "T-5004")
        AppRun.waitUntil { Trips.dest(a) == R.id.tripFragment }
        AppRun.settle(500)
        val texts = AppRun.texts(a)
        assertTrue(texts.toString(), texts.containsAll(listOf("Thuis", "Damrak 1", "Amsterdam UMC", "Meibergdreef 9", "Kenteken: XX-123-Y")))
        // laid out one under the other: the pickup's street above the destination's name, above the travel time
        val pickup = shown(a, "Damrak 1")
        val destination = shown(a, "Amsterdam UMC")
        val duration = shown(a, a.getString(R.string.preview_duration_header))
        assertTrue(bottom(pickup) <= top(destination) && bottom(destination) <= top(duration))
        AppRun.screenshot(a, "trip_details")
    }

    /** A future row and a past row tapped at once: the first one's details open (the ongoing trip's plate), and the app stays up. */
    @Test
    fun twoRowsTappedAtOnceOpenTheFirst() {
        val a = Trips.open()
        val ongoing = Trips.rowView(a, "T-5004")
        val past = Trips.rowView(a, "T-5001")
        ongoing.performClick()
        past.performClick()
        AppRun.waitUntil { Trips.dest(a) == R.id.tripFragment }
        AppRun.settle(500)
        val texts = AppRun.texts(a)
        assertTrue(texts.toString(), "Kenteken: XX-123-Y" in texts)
    }

    private fun shown(a: android.app.Activity, text: String): View {
        fun walk(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(a.window.decorView)!!
    }

    private fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
    private fun bottom(v: View) = top(v) + v.height
}
