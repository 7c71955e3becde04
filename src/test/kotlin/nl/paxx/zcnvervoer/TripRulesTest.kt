package nl.paxx.zcnvervoer

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which trips may be rated or edited (J27, J28), as the trips tab offers it. */
@RunWith(RobolectricTestRunner::class)
class TripRulesTest {

    /** Only the finished, unrated trip's row offers rating; its details don't offer editing, a coming trip's details do. */
    @Test
    fun rateOnlyFinishedUnratedAndEditOnlyComingTrips() {
        val a = Trips.open()
        val rate = a.getString(R.string.text_rate)
        assertEquals(listOf(true, false, false), listOf("T-5001", "T-5004", "T-5003").map { shows(Trips.rowView(a, it), rate) })
        Trips.clickRow(a, "T-5001")
        AppRun.waitUntil { Trips.dest(a) == R.id.tripFragment }
        AppRun.settle(300)
        assertFalse(AppRun.texts(a).contains(a.getString(R.string.edit_label)))
        a.onBackPressedDispatcher.onBackPressed()
        AppRun.waitUntil { Trips.dest(a) == R.id.trips_screen && Trips.ids(a).isNotEmpty() }
        Trips.clickRow(a, "T-5003")
        AppRun.waitUntil { Trips.dest(a) == R.id.tripFragment }
        AppRun.settle(300)
        assertTrue(AppRun.texts(a).toString(), AppRun.texts(a).contains(a.getString(R.string.edit_label)))
    }

    private fun shows(root: android.view.View, text: String): Boolean {
        if (!root.isShown) return false
        if (root is TextView && root.text.toString().equals(text, ignoreCase = true)) return true
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) if (shows(root.getChildAt(i), text)) return true
        return false
    }
}
