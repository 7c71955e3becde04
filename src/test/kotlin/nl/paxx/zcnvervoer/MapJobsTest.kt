package nl.paxx.zcnvervoer

import android.Manifest
import android.app.Application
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
import com.google.android.material.button.MaterialButton
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.gson.JsonObject
import com.symelix.achmea.presentation.main.MainActivity
import com.symelix.achmea.presentation.main.home.map.MapCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * J9 the ongoing trip on the home screen's map card, J10 share, J11 delay request, J12 "I'm here". u-1001's T-5004 is under way
 * (driver on the way to Thuis); u-1003's T-5101 is picked up at the hospital in two hours (a delay can be asked).
 */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    /** J9: the card shows the trip and its vehicle, follows the stand-in on each poll, and goes when no trip is ongoing. */
    @Test
    fun cardFollowsOngoingTrip() {
        val (main, card) = openMapCard("u-1001")
        val pickup = location(trip("T-5004"), "from")
        waitUntil { markerAt(card, pickup[0], pickup[1]) && markerAt(card, 52.3600, 4.9000) }
        assertEquals(1, card.pagerAdapter!!.itemCount)
        AppRun.screenshot(main, "map-card")

        // the vehicle moves: the next poll draws it where the stand-in has it
        set(trip("T-5004"), "position", doubleArrayOf(52.3650, 4.8950))
        pollUntil { markerAt(card, 52.3650, 4.8950) }
        assertFalse(markerAt(card, 52.3600, 4.9000))

        // the trip ends: the next poll takes the card away
        set(trip("T-5004"), "travel", "Ended")
        pollUntil { findMapCard(main) == null }
        assertTrue(main.findViewById<View>(R.id.map_card) == null || !main.findViewById<View>(R.id.map_card).isShown)
    }

    /** J10: the share button asks the stand-in for a token and offers the link in the share sheet. */
    @Test
    fun shareOffersLink() {
        val (_, card) = openMapCard("u-1001")
        val before = received("share").size
        click(card.binding.mapAction)
        waitUntil { received("share").size > before }
        val token = received("share").last().get("secureToken").asString
        var chooser: Intent? = null
        waitUntil { chooser = app().nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://app.example/share/T-5004/$token", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** J11: the delay button proposes start + 30 minutes; sending reaches the stand-in and the button is not offered again. */
    @Test
    fun delayRequestSent() {
        val (main, card) = openMapCard("u-1003")
        val start = (field(trip("T-5101"), "start").get(trip("T-5101")) as Date)
        click(delayButton(card))
        val dialog = waitForDialog()
        val proposed = Calendar.getInstance().apply { time = start; add(Calendar.MINUTE, 30) }
        assertEquals(hhmm(proposed.time), dialog.findViewById<TextView>(R.id.tv_time_delay_display)!!.text.toString())
        AppRun.screenshot(main, "delay-dialog")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { received("CreateIAmDelayedRequest").isNotEmpty() }
        val sent = received("CreateIAmDelayedRequest").last()
        assertEquals(30, sent.get("minutes").asInt)
        assertEquals(externalId("T-5101"), sent.get("tripId").asString)
        val message = main.getString(R.string.success_delay_dialog_message, hhmm(proposed.time))
        waitUntil { dialogTexts().contains(message) }
        AppRun.screenshot(main, "delay-sent")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        waitUntil { !itemButtons(card)[1].isShown }
    }

    /** J11: a time less than 30 minutes after the start is refused in the app; nothing reaches the stand-in. */
    @Test
    fun delayUnder30MinutesRefused() {
        val (main, card) = openMapCard("u-1003")
        val before = received("CreateIAmDelayedRequest").size
        val start = (field(trip("T-5101"), "start").get(trip("T-5101")) as Date)
        click(delayButton(card))
        val dialog = waitForDialog()
        // the person opens the clock and picks 20 minutes after the start (the clock keeps the proposal's day: when
        // the proposal is past midnight, midnight itself, still less than 30 minutes after the start)
        dialog.findViewById<TextView>(R.id.tv_time_delay_display)!!.performClick()
        var picker: MaterialTimePicker? = null
        waitUntil { picker = findFragments(main).filterIsInstance<MaterialTimePicker>().firstOrNull { it.isAdded }; picker != null }
        val proposed = Calendar.getInstance().apply { time = start; add(Calendar.MINUTE, 30) }
        val chosen = Calendar.getInstance().apply { time = start; add(Calendar.MINUTE, 20) }
        if (chosen.get(Calendar.DAY_OF_YEAR) != proposed.get(Calendar.DAY_OF_YEAR)) {
            chosen.time = proposed.time
            chosen.set(Calendar.HOUR_OF_DAY, 0)
            chosen.set(Calendar.MINUTE, 0)
        }
        pick(picker!!, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE))
        waitUntil { dialog.findViewById<TextView>(R.id.tv_time_delay_display)!!.text.toString() == hhmm(chosen.time) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { dialogTexts().contains("Delay must be at least 30 minutes") }
        AppRun.settle(500)
        assertEquals(before, received("CreateIAmDelayedRequest").size)
        assertTrue(itemButtons(card)[1].isShown)
    }

    /** J12: at a hospital pickup, after the waiting period, "I'm here" sends the note to the stand-in. */
    @Test
    fun locationNoteSent() {
        pickupAtHospital()
        val (main, card) = openMapCard("u-1001")
        val before = received("CreateIAmHereRequest").size
        // the driver waits at the pickup: after the waiting period the "I'm here" button shows
        hereButton(card)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        // the page may be bound again meanwhile (polling): the button is looked up afresh
        waitUntil { hereButton(card).isShown }
        AppRun.screenshot(main, "map-card-here")
        hereButton(card).performClick()
        val dialog = waitForDialog()
        dialog.findViewById<TextView>(R.id.edt_location_info)!!.text = "Bij de hoofdingang"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { received("CreateIAmHereRequest").size > before }
        val sent = received("CreateIAmHereRequest").last().toString()
        assertTrue(sent, sent.contains("Bij de hoofdingang") && sent.contains(externalId("T-5004")))
        waitUntil { dialogTexts().contains("Je bericht is naar de chauffeur gestuurd.") }
        AppRun.screenshot(main, "location-note")
    }

    /** J12: the note's send button stays off while the note is empty or blank. */
    @Test
    fun emptyNoteRefused() {
        pickupAtHospital()
        val (_, card) = openMapCard("u-1001")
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

    private fun set(o: Any, name: String, value: Any?) = field(o, name).set(o, value)

    private fun app() = shadowOf(ApplicationProvider.getApplicationContext<Application>())

    private fun openMapCard(user: String): Pair<MainActivity, MapCardFragment> {
        // the person has allowed notifications and location before: no permission prompt comes first
        app().grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        AppRun.storeSession(user)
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

    /**
     * Lets poll intervals pass until the condition holds (at most four). The app's ticker measures its period with
     * the real clock and waits it out on the run's clock, so a later tick can need more than one interval here.
     */
    private fun pollUntil(condition: () -> Boolean) {
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(config.BuildConfig.ONGOING_TRIP_POLL_INTERVAL))
            try {
                waitUntil(3_000, condition)
                return
            } catch (notYet: AssertionError) {
            }
        }
        waitUntil(1, condition)
    }

    /** The app's buttons drop a click within half a second of the last one; the run's clock starts near zero. */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    private fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) = AppRun.waitUntil(timeoutMs, condition)

    @Suppress("UNCHECKED_CAST")
    private fun trip(id: String): Any = (AppRun.backend.javaClass.getField("trips").get(AppRun.backend) as Map<String, Any>)[id]!!

    private fun externalId(id: String) = field(trip(id), "externalId").get(trip(id)) as String

    /** The coordinates of the trip's place (from or to) as the stand-in sends them. */
    private fun location(trip: Any, name: String): DoubleArray {
        val place = field(trip, name).get(trip) as JsonObject
        val l = place.getAsJsonObject("location")
        return doubleArrayOf(l.get("lat").asDouble, l.get("lon").asDouble)
    }

    private fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }

    private fun received(kind: String): List<JsonObject> =
        synchronized(AppRun.backend.received) { AppRun.backend.received.filter { it.get("kind")?.asString == kind } }

    private fun hhmm(date: Date) = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    /** Sets the picker's clock as a person turning it does, then confirms with its OK button. */
    private fun pick(picker: MaterialTimePicker, hour: Int, minute: Int) {
        val time = MaterialTimePicker::class.java.declaredFields.first { it.type.simpleName == "TimeModel" }
            .apply { isAccessible = true }.get(picker)
        time.javaClass.getDeclaredMethod("setHourOfDay", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(time, hour)
        time.javaClass.getDeclaredMethod("setMinute", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(time, minute)
        picker.requireView().findViewById<Button>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
    }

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
        val recycler = allViews(card.view!!).filterIsInstance<RecyclerView>().first()
        var item: View? = null
        waitUntil { item = recycler.findViewHolderForAdapterPosition(0)?.itemView; item != null }
        return allViews(item!!).filterIsInstance<MaterialButton>()
    }

    /** u-1001's T-5004 as a trip from the hospital (a pickup of the destination kind), begun 5 minutes ago, the vehicle there. */
    private fun pickupAtHospital() {
        val t = trip("T-5004")
        val place = AppRun.backend.javaClass.getDeclaredMethod("place", Int::class.javaPrimitiveType, String::class.java)
            .apply { isAccessible = true }
        set(t, "from", place.invoke(AppRun.backend, 1, "destination"))
        val start = System.currentTimeMillis() - 5 * 60_000L
        set(t, "start", Date(start))
        set(t, "end", Date(start + 30 * 60_000L))
        set(t, "position", doubleArrayOf(52.2945, 4.9583))
    }

    private fun hereButton(card: MapCardFragment) = itemButtons(card)[0]

    private fun delayButton(card: MapCardFragment): Button {
        waitUntil { itemButtons(card)[1].isShown }
        return itemButtons(card)[1]
    }

    private fun waitForDialog(): AlertDialog {
        var dialog: android.app.Dialog? = null
        waitUntil { dialog = ShadowDialog.getLatestDialog(); dialog?.isShowing == true && dialog is AlertDialog }
        return dialog as AlertDialog
    }

    private fun dialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        if (!dialog.isShowing) return emptyList()
        return allViews(dialog.window!!.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    }
}
