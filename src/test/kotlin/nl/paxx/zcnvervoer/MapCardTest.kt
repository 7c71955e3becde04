package nl.paxx.zcnvervoer

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.gson.JsonObject
import com.symelix.achmea.presentation.main.home.map.MapCardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/** J9-J12: the map card of the home screen with the seed's ongoing trip T-5004. */
@RunWith(RobolectricTestRunner::class)
class MapCardTest {

    @Test
    fun locationNoteSent() {
        pickupAtHospital(startInMinutes = -5, vehicleAtPickup = true)
        val (main, card) = openMapCard()
        val before = received("CreateIAmHereRequest").size
        // the driver waits at the pickup: after the waiting period the "I'm here" button shows
        hereButton(card)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        // the page may be bound again meanwhile (polling): the button is looked up afresh
        waitUntil { hereButton(card).isShown }
        hereButton(card).performClick()
        val dialog = waitForDialog()
        dialog.findViewById<TextView>(R.id.edt_location_info)!!.text = "Bij de hoofdingang"
        clickPositive(dialog)
        waitUntil { received("CreateIAmHereRequest").size > before }
        val sent = received("CreateIAmHereRequest").last().toString()
        assertTrue(sent, sent.contains("Bij de hoofdingang") && sent.contains(externalId("T-5004")))
        waitUntil { dialogTexts().contains("Je bericht is naar de chauffeur gestuurd.") }
        AppRun.screenshot(main, "location-note")
    }

    @Test
    fun emptyNoteRefused() {
        pickupAtHospital(startInMinutes = -5, vehicleAtPickup = true)
        val (_, card) = openMapCard()
        hereButton(card)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        waitUntil { hereButton(card).isShown }
        hereButton(card).performClick()
        val dialog = waitForDialog()
        val send = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(send.isEnabled)
        val note = dialog.findViewById<TextView>(R.id.edt_location_info)!!
        note.text = "   "
        assertFalse(send.isEnabled)
        note.text = "Bij de hoofdingang"
        assertTrue(send.isEnabled)
    }

    // ---------------------------------------------------------------- helpers

    private val saved = mutableMapOf<String, Any?>()

    @After
    fun restore() {
        saved.forEach { (name, value) -> field(trip("T-5004"), name).set(trip("T-5004"), value) }
    }

    private fun openMapCard(): Pair<MainActivity, MapCardFragment> {
        AppRun.storeSession("u-1001")
        AppRun.launch()
        AppRun.waitUntil { AppRun.startedNext() }
        val main = AppRun.followStarted() as MainActivity
        var card: MapCardFragment? = null
        waitUntil(20_000) {
            card = findMapCard(main)
            card?.view != null && (card?.pagerAdapter?.itemCount ?: 0) > 0
        }
        return main to card!!
    }

    /** The seed's T-5004 as a trip from the hospital (a pickup of the destination kind). */
    private fun pickupAtHospital(startInMinutes: Int, vehicleAtPickup: Boolean) {
        val t = trip("T-5004")
        for (name in listOf("from", "start", "end", "position")) saved[name] = field(t, name).get(t)
        val place = AppRun.backend.javaClass.getDeclaredMethod("place", Int::class.javaPrimitiveType, String::class.java)
            .apply { isAccessible = true }
        field(t, "from").set(t, place.invoke(AppRun.backend, 1, "destination"))
        val start = System.currentTimeMillis() + startInMinutes * 60_000L
        field(t, "start").set(t, Date(start))
        field(t, "end").set(t, Date(start + 30 * 60_000L))
        if (vehicleAtPickup) field(t, "position").set(t, doubleArrayOf(52.2945, 4.9583))
    }

    private fun poll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(config.BuildConfig.ONGOING_TRIP_POLL_INTERVAL))
    }

    private fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) = AppRun.waitUntil(timeoutMs, condition)

    @Suppress("UNCHECKED_CAST")
    private fun trip(id: String): Any = (AppRun.backend.javaClass.getField("trips").get(AppRun.backend) as Map<String, Any>)[id]!!

    private fun externalId(id: String) = field(trip(id), "externalId").get(trip(id)) as String

    private fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }

    private fun received(kind: String): List<JsonObject> =
        synchronized(AppRun.backend.received) { AppRun.backend.received.filter { it.get("kind")?.asString == kind } }

    private fun nextStarted(): Intent? =
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    private fun markerAt(card: MapCardFragment, lat: Double, lon: Double): Boolean {
        val map: GoogleMap = card.googleMap ?: return false
        val markers = GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<Marker>
        return markers.any { Math.abs(it.position.latitude - lat) < 1e-6 && Math.abs(it.position.longitude - lon) < 1e-6 }
    }

    private fun findFragments(activity: FragmentActivity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(f: Fragment) { out += f; f.childFragmentManager.fragments.forEach(::walk) }
        activity.supportFragmentManager.fragments.forEach(::walk)
        return out
    }

    private fun findMapCard(activity: FragmentActivity): MapCardFragment? =
        findFragments(activity).filterIsInstance<MapCardFragment>().firstOrNull { it.isAdded }

    private inline fun <reified T : View> View.findViewsOf(): List<T> = allViews(this).filterIsInstance<T>()

    private fun allViews(root: View): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The ongoing item's buttons: the "I'm here" button and the delay button, in layout order. */
    private fun itemButtons(card: MapCardFragment): List<Button> {
        val recycler = card.view!!.findViewsOf<RecyclerView>().first()
        var item: View? = null
        waitUntil { item = recycler.findViewHolderForAdapterPosition(0)?.itemView; item != null }
        return item!!.findViewsOf<com.google.android.material.button.MaterialButton>()
    }

    private fun hereButton(card: MapCardFragment) = itemButtons(card)[0]

    private fun delayButton(card: MapCardFragment): Button {
        val button = itemButtons(card)[1]
        waitUntil { button.isShown }
        return button
    }

    private fun waitForDialog(): AlertDialog {
        var dialog: Dialog? = null
        waitUntil { dialog = ShadowDialog.getLatestDialog(); dialog?.isShowing == true && dialog is AlertDialog }
        return dialog as AlertDialog
    }

    private fun clickPositive(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun dialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        if (!dialog.isShowing) return emptyList()
        return dialog.window!!.decorView.findViewsOf<TextView>().filter { it.isShown }.map { it.text.toString() }
    }
}

private typealias MainActivity = com.symelix.achmea.presentation.main.MainActivity
