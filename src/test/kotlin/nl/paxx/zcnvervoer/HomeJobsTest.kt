package nl.paxx.zcnvervoer

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.symelix.achmea.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J13, J16, J17, J18, J35: the home screen's next-trip card, cancel, rate prompt, app review count and exit. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /** J13: the next-trip card shows the next trip; a tap opens its details. */
    @Test
    fun nextTripCardOpensDetails() {
        val main = openHome(dismissRatePrompt = true)
        // today's trip T-5003: from home to OLVG Oost
        val shown = texts(card(main, R.id.next_trip_card)!!)
        assertTrue(shown.toString(), "Damrak 1" in shown && "Oosterpark 9" in shown)
        tapCard(main)
        AppRun.waitUntil { Trips.dest(main) == R.id.nextTripDetailsFragment }
        AppRun.settle(500)
        println("TEXTSNEXT: " + AppRun.texts(main))
        AppRun.screenshot(main, "next_trip_details")
    }

    /** J14: the next trip's details, edit, a day later, preview, confirm: the stand-in has the new date, home shows it. */
    @Test
    fun editNextTripThroughPreview() {
        val main = openHome(dismissRatePrompt = true)
        val before = Trips.backendTrip("T-5003", "start") as java.util.Date
        tapCard(main)
        AppRun.waitUntil { Trips.dest(main) == R.id.nextTripDetailsFragment }
        AppRun.settle(300)
        Trips.click(main, main.getString(R.string.edit_label))
        AppRun.waitUntil { Trips.dest(main) == R.id.homeEditFragment }
        AppRun.settle(300)
        val binding = androidx.databinding.DataBindingUtil.findBinding<app.databinding.EditTripBaseBinding>(Trips.hostChild(main)!!.requireView())!!
        // the form's date under "Datum en tijd", then tomorrow in the picker
        binding.editTripInclude.clearFromView.performClick()
        Trips.pickDays(main, 1)
        AppRun.settle(300)
        Trips.click(main, main.getString(R.string.confirm_label))
        waitOrDump(main) { Trips.dest(main) == R.id.homePreviewFragment }
        AppRun.screenshot(main, "home_preview")
        Trips.click(main, main.getString(R.string.confirm_label))
        AppRun.waitUntil { Trips.dest(main) == R.id.home_screen }
        AppRun.waitUntil { main.getString(R.string.update_success_message) in AppRun.texts(main) }
        val after = Trips.backendTrip("T-5003", "start") as java.util.Date
        val day = java.util.Calendar.getInstance().apply { time = before; add(java.util.Calendar.DAY_OF_YEAR, 1) }
        val got = java.util.Calendar.getInstance().apply { time = after }
        assertEquals(day.get(java.util.Calendar.DAY_OF_YEAR), got.get(java.util.Calendar.DAY_OF_YEAR))
        val newDay = java.text.SimpleDateFormat("d MMMM", java.util.Locale.getDefault()).format(after)
        // the pickup keeps its place's name
        AppRun.waitUntil { card(main, R.id.next_trip_card)?.let { texts(it).let { t -> t.any { it.contains(newDay) } && "Thuis" in t } } == true }
        AppRun.screenshot(main, "home_after_edit")
    }

    /** J15: the book-return card of today's trip, the locked return form, book, confirm: the stand-in holds the return trip. */
    @Test
    fun bookReturnFromHomeCard() {
        val main = openHome(dismissRatePrompt = true)
        val trips = (AppRun.backend.trips as Map<*, *>)
        val count = trips.size
        AppRun.waitUntil { card(main, R.id.book_return_card) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        clickable(card(main, R.id.book_return_card)!!)!!.performClick()
        AppRun.waitUntil { Trips.dest(main) == R.id.homeEditFragment }
        AppRun.settle(300)
        AppRun.screenshot(main, "home_book_return")
        Trips.click(main, main.getString(R.string.nav_book))
        waitOrDump(main) { Trips.dest(main) == R.id.homePreviewFragment }
        Trips.click(main, main.getString(R.string.confirm_label))
        AppRun.waitUntil { trips.size > count }
        val added = trips.values.last()!!
        fun f(name: String) = added.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(added)
        fun street(place: Any?) = (place as JsonObject)["address"].asJsonObject["street"].asString
        // the way back: from today's trip's destination to its pickup, after it ends
        assertEquals(street(Trips.backendTrip("T-5003", "to")), street(f("from")))
        assertEquals(street(Trips.backendTrip("T-5003", "from")), street(f("to")))
        assertTrue((f("start") as java.util.Date) >= Trips.backendTrip("T-5003", "end") as java.util.Date)
        AppRun.waitUntil { Trips.dest(main) == R.id.home_screen }
    }

    /** The news card: shows while news is unread, one page an item; a tap opens the item; read all, the card goes. */
    @Test
    fun newsCardOpensItemsUntilAllRead() {
        val main = openHome(dismissRatePrompt = true)
        // the stand-in's two news items, in the device's language
        waitOrDump(main) { card(main, R.id.news_card)?.let { texts(it).isNotEmpty() } == true }
        // one page dot a news item, drawn so that it shows on the card
        val dots = card(main, R.id.news_card)!!.findViewById<android.view.ViewGroup>(R.id.ci_news_indicator)
        assertTrue(dots.isShown && dots.childCount == 2)
        val drawn = android.graphics.Bitmap.createBitmap(dots.width, dots.height, android.graphics.Bitmap.Config.ARGB_8888)
        dots.draw(android.graphics.Canvas(drawn))
        assertTrue((0 until drawn.width).any { x -> (0 until drawn.height).any { y -> drawn.getPixel(x, y).let { it ushr 24 != 0 && it and 0xFFFFFF != 0xFFFFFF } } })
        AppRun.screenshot(main, "home")
        AppRun.screenshot(card(main, R.id.news_card)!!, "home_news_card")
        val read = mutableListOf<String>()
        repeat(2) {
            val title = texts(card(main, R.id.news_card)!!).first()
            assertFalse(title in read)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            Trips.click(card(main, R.id.news_card)!!, title)
            AppRun.waitUntil { Trips.dest(main) == R.id.newsFragment }
            AppRun.settle(300)
            assertTrue(AppRun.texts(main).contains(title))
            read += title
            main.onBackPressedDispatcher.onBackPressed()
            AppRun.waitUntil { Trips.dest(main) == R.id.home_screen }
            AppRun.waitUntil { card(main, R.id.news_card)?.let { texts(it).firstOrNull() != title } ?: true }
        }
        AppRun.waitUntil { card(main, R.id.news_card) == null }
    }

    /** J16: cancel from the next trip's details, confirmed: the stand-in cancels it, home shows the trip after it. */
    @Test
    fun cancelNextTripFromDetails() {
        val main = openHome(dismissRatePrompt = true)
        tapCard(main)
        AppRun.waitUntil { Trips.dest(main) == R.id.nextTripDetailsFragment }
        AppRun.settle(300)
        Trips.click(main, main.getString(R.string.text_cancel))
        AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        AppRun.waitUntil { Trips.dest(main) == R.id.home_screen }
        assertEquals("Cancelled", Trips.backendTrip("T-5003", "status"))
        // the card moves on to the trip after it (T-5002, or one another test booked)
        AppRun.waitUntil { card(main, R.id.next_trip_card)?.let { texts(it).run { isNotEmpty() && "Oosterpark 9" !in this } } == true }
        AppRun.screenshot(main, "next_trip_cancelled")
    }

    /** J17: the prompt for the unrated past trip, 2 stars and a comment: the stand-in stores both. */
    @Test
    fun ratePromptStoresRating() {
        val main = openHome(dismissRatePrompt = false)
        val sheet = ratePrompt()
        Trips.click(sheet, main.getString(R.string.rate_face_2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("2"), Trips.checked(sheet.findViewById(R.id.rg_rate_faces)))
        AppRun.screenshot(sheet.window!!.decorView, "rate_prompt")
        AppRun.views(sheet.window!!.decorView).filterIsInstance<android.widget.EditText>().single().setText("Chauffeur was laat")
        Trips.click(sheet, main.getString(R.string.rate_dialog_button))
        AppRun.waitUntil { Trips.backendTrip("T-5001", "rate") != null }
        assertEquals(2, Trips.backendTrip("T-5001", "rate"))
        assertEquals("Chauffeur was laat", Trips.backendTrip("T-5001", "comment"))
        AppRun.waitUntil { !sheet.isShowing }
    }

    /** J17: five stars and no rate settings yet: asked for a store review, yes stores the settings and opens the review page. */
    @Test
    fun fiveStarsLeadToStoreReview() {
        val main = openHome(dismissRatePrompt = false)
        val sheet = ratePrompt()
        Trips.click(sheet, main.getString(R.string.rate_face_5))
        // a moment before sending, as a person taps: the send button takes no tap in the clock's first half second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Trips.click(sheet, main.getString(R.string.rate_dialog_button))
        AppRun.waitUntil { Trips.backendTrip("T-5001", "rate") == 5 }
        AppRun.waitUntil { dialogText()?.contains(main.getString(R.string.rate_dialog_google_review_headline)) == true }
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        AppRun.waitUntil { (AppRun.backend.users["u-1001"] as JsonObject).has("rate_settings") }
        var opened: android.content.Intent? = null
        AppRun.waitUntil { opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity; opened?.action == android.content.Intent.ACTION_VIEW }
        println("REVIEW: $opened ${opened?.data}")
        assertEquals(android.content.Intent.ACTION_VIEW, opened!!.action)
    }

    /** J35: back at the home screen asks first; yes closes the app. */
    @Test
    fun backAtHomeAsksBeforeClosing() {
        val main = openHome(dismissRatePrompt = true)
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.waitUntil { dialogText()?.contains(main.getString(R.string.close_dialog_title)) == true }
        assertFalse(main.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        AppRun.settle(300)
        assertTrue(main.isFinishing)
    }

    /** J17, J18 over openings: the rate prompt comes once; the tenth opening asks Play for the review and counts anew. */
    @Test
    fun openingsPromptOnceAndReviewEveryTenth() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("nl.paxx.zcnvervoer.app", 0)
        prefs.edit().putInt("nl.paxx.zcnvervoer.AppOpeningSinceRatePrompt", 8).commit()
        openHome(dismissRatePrompt = false)
        ratePrompt().cancel()
        assertEquals(9, prefs.getInt("nl.paxx.zcnvervoer.AppOpeningSinceRatePrompt", -1))
        openHome(dismissRatePrompt = false)
        AppRun.settle(1500)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(0, prefs.getInt("nl.paxx.zcnvervoer.AppOpeningSinceRatePrompt", -1))
    }

    // ---------------------------------------------------------------- helpers

    private fun openHome(dismissRatePrompt: Boolean): MainActivity {
        AppRun.storeSession("u-1001")
        AppRun.launch()
        // the launcher starts the main screen (earlier openings may have left other starts behind)
        var next: android.content.Intent? = null
        AppRun.waitUntil(20_000) {
            next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            next?.component?.className == MainActivity::class.java.name
        }
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        AppRun.waitUntil { card(main, R.id.next_trip_card)?.let { texts(it).isNotEmpty() } == true }
        if (dismissRatePrompt) {
            AppRun.settle(500)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.cancel()
            AppRun.waitUntil { Trips.dest(main) == R.id.home_screen }
        }
        return main
    }

    /** Taps the next-trip card; it ignores taps in its first moments (debounce against the clock's start). */
    private fun tapCard(main: MainActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        clickable(card(main, R.id.next_trip_card)!!)!!.performClick()
    }

    private fun ratePrompt(): android.app.Dialog {
        var sheet: android.app.Dialog? = null
        AppRun.waitUntil { sheet = ShadowDialog.getLatestDialog(); sheet?.isShowing == true && sheet!!.findViewById<View>(R.id.rg_rate_faces) != null }
        return sheet!!
    }

    private fun card(main: FragmentActivity, id: Int): View? = main.findViewById<View>(id)?.takeIf { it.isShown }

    private fun texts(v: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(v)
        return out
    }

    private fun clickable(v: View): View? {
        if (v.hasOnClickListeners()) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) clickable(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun waitOrDump(main: MainActivity, condition: () -> Boolean) {
        try { AppRun.waitUntil(condition = condition) } catch (e: AssertionError) {
            println("DUMP dest=" + main.resources.getResourceEntryName(Trips.dest(main) ?: 0) + " texts=" + AppRun.texts(main) + " dialog=" + dialogText())
            println("DUMP news=" + main.findViewById<View>(R.id.news_card)?.let { AppRun.views(it).map { v -> v.javaClass.simpleName + ":" + v.isShown + ":" + v.width + "x" + v.height } })
            throw e
        }
    }

    private fun dialogText(): String? = Trips.dialogText()

    private fun Trips.click(dialog: android.app.Dialog, text: String) = click(dialog.window!!.decorView, text)
}
