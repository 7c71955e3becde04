package nl.paxx.zcnvervoer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditTripBaseBinding
import app.databinding.SearchAddressBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.symelix.achmea.presentation.main.MainActivity
import com.symelix.achmea.presentation.main.book.BookFragment
import com.symelix.achmea.presentation.main.book.TreatmentPlansFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** J19-J22: booking a trip from the book tab, its return trip, the address search and what to take. */
@RunWith(RobolectricTestRunner::class)
class BookTest {

    private object Screen {
        fun openMain(user: String = "u-1001"): MainActivity {
            AppRun.storeSession(user)
            AppRun.launch()
            Screen.waitFor { AppRun.startedNext() }
            val main = AppRun.followStarted() as MainActivity
            AppRun.settle()
            return main
        }

        /** AppRun.waitUntil with the looper's clock moving too, so frame callbacks (data-binding rebinds) run. */
        fun waitFor(condition: () -> Boolean) = AppRun.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            condition()
        }

        fun navHost(main: MainActivity) =
            main.supportFragmentManager.findFragmentById(R.id.main_fragments_container) as NavHostFragment

        fun at(main: MainActivity): Int? = navHost(main).navController.currentDestination?.id

        fun fragment(main: MainActivity): Fragment? = navHost(main).childFragmentManager.primaryNavigationFragment

        /** A tap after a pause, as a person taps (the app ignores taps less than half a second apart). */
        fun tap(view: View) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue("tapped view is not shown", view.isShown)
            assertTrue("tapped view has no height on the screen", view.height > 0)
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun shown(activity: Activity): List<View> {
            val out = mutableListOf<View>()
            fun walk(v: View) {
                if (!v.isShown) return
                out += v
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }

        fun tapText(activity: Activity, text: String) =
            tap(shown(activity).last { it is TextView && it.text.toString() == text && (it.hasOnClickListeners() || it is android.widget.CompoundButton) })

        /** Taps the row as a person taps a card: its first view that takes a tap. */
        fun tapRow(row: View) {
            fun clickable(v: View): View? {
                if (v.hasOnClickListeners()) return v
                if (v is ViewGroup) for (i in 0 until v.childCount) clickable(v.getChildAt(i))?.let { return it }
                return null
            }
            tap(clickable(row)!!)
        }

        fun openBookTab(main: MainActivity): TreatmentPlansFragment {
            tap(main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById(R.id.book))
            Screen.waitFor { at(main) == R.id.treatmentPlansFragment }
            val plans = fragment(main) as TreatmentPlansFragment
            Screen.waitFor { plans.binding.recyclerView.childCount > 0 }
            return plans
        }

        /** The book tab, the valid plan tapped: the booking form. */
        fun openForm(main: MainActivity): BookFragment {
            val plans = openBookTab(main)
            AppRun.settle(300)
            tapRow(plans.binding.recyclerView.getChildAt(0))
            Screen.waitFor { at(main) == R.id.bookFragment }
            AppRun.settle(300)
            return fragment(main) as BookFragment
        }

        /** The form's "+" beside "Bagage en hulpmiddelen", found by what it says to a screen reader. */
        fun tapLuggage(main: MainActivity) =
            tap(shown(main).single { it.contentDescription == main.getString(R.string.book_luggage_choose) })

        /** A finger drawn up the middle of the screen, as MotionEvents to the window. */
        fun swipeUp(activity: Activity) {
            val root = activity.window.decorView
            val x = root.width / 2f
            val time = android.os.SystemClock.uptimeMillis()
            fun send(action: Int, y: Float) {
                val event = android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
                activity.dispatchTouchEvent(event)
                event.recycle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
            send(android.view.MotionEvent.ACTION_DOWN, root.height * 0.7f)
            for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, root.height * (0.7f - step * 0.05f))
            send(android.view.MotionEvent.ACTION_UP, root.height * 0.2f)
            AppRun.settle(500)
        }

        /** The toolbar's up arrow. */
        fun tapUp(main: MainActivity) =
            tap(shown(main).first { it is android.widget.ImageButton && it.parent is androidx.appcompat.widget.Toolbar })

        fun form(main: MainActivity) = ((fragment(main) as BookFragment).binding as EditTripBaseBinding).editTripInclude

        /** "Book" on the form, then the preview's "confirm": the stand-in holds one more trip. */
        fun bookAndConfirm(main: MainActivity) {
            tapText(main, main.getString(R.string.nav_book))
            Screen.waitFor { at(main) == R.id.previewFragment }
            AppRun.settle(300)
            tapText(main, main.getString(R.string.confirm_label))
            Screen.waitFor { at(main) == R.id.bookReturnFragment }
        }

        /** The stand-in's trip as the app would read it (GET users/{user}/trips/{id}). */
        fun trip(id: String, user: String = "u-1001"): JsonObject {
            val c = URL(AppRun.backend.mainUrl() + "users/$user/trips/$id").openConnection() as HttpURLConnection
            c.setRequestProperty("Authorization", "Bearer " + AppRun.backend.issueToken(user))
            return c.inputStream.bufferedReader().use { JsonParser.parseString(it.readText()).asJsonObject }
        }

        fun newTrips(before: Set<String>) = AppRun.backend.trips.keys.filter { it !in before }
    }

    /** J19: plans → valid plan → form → book → preview → confirm → the stand-in holds the trip, from home to the plan's first destination. */
    @Test
    fun bookTrip() {
        val main = Screen.openMain()
        val plans = Screen.openBookTab(main)
        AppRun.screenshot(main, "book-plans")
        val before = AppRun.backend.trips.keys.toSet()
        Screen.tapRow(plans.binding.recyclerView.getChildAt(0))
        Screen.waitFor { Screen.at(main) == R.id.bookFragment }
        AppRun.settle(300)
        AppRun.screenshot(main, "book-plan-form")
        // the destination drop-down: a row reused from the prompt's, as after scrolling, shows the address's name above its street
        val spinner = Screen.form(main).toSpinner
        val rows = (1 until spinner.adapter.count).map { i ->
            val row = spinner.adapter.getDropDownView(i, spinner.adapter.getDropDownView(0, null, spinner), spinner)
            row.findViewById<TextView>(R.id.tv_name).takeIf { it.visibility == View.VISIBLE }?.text.toString() to
                row.findViewById<TextView>(R.id.tv_street).text.toString()
        }
        assertTrue(rows.toString(), ("OLVG Oost" to "Oosterpark 9") in rows)
        Screen.tapText(main, main.getString(R.string.nav_book))
        Screen.waitFor { Screen.at(main) == R.id.previewFragment }
        AppRun.settle(300)
        AppRun.screenshot(main, "book-plan-preview")
        // the calculated trip: its pickup window and route (the app binds no fare on the preview)
        val preview = AppRun.texts(main)
        assertTrue(preview.toString(), preview.any { it.endsWith(main.getString(R.string.pick_up_label)) } && "Damrak 1" in preview && "Meibergdreef 9" in preview)
        Screen.tapText(main, main.getString(R.string.confirm_label))
        Screen.waitFor { Screen.at(main) == R.id.bookReturnFragment }
        val booked = Screen.newTrips(before)
        assertEquals(1, booked.size)
        val trip = Screen.trip(booked[0])
        assertEquals("Confirmed", trip["status"].asString)
        val route = trip["trip"].asJsonObject
        assertEquals("Damrak", route["from"].asJsonObject["address"].asJsonObject["street"].asString)
        assertEquals("Meibergdreef", route["to"].asJsonObject["address"].asJsonObject["street"].asString)
        // the earliest pickup: a day (and two minutes) from now
        val start = java.time.LocalDateTime.parse(trip["start_time"].asString)
        assertTrue(Duration.between(java.time.LocalDateTime.now(), start) > Duration.ofHours(23))
    }

    /**
     * J20, on the whole path a new traveller takes: a searched destination and a rollator, booked; accepting the return
     * gives the form with the addresses swapped, half an hour after arrival; booked too. Both trips are the stand-in's.
     */
    @Test
    fun bookReturnTrip() {
        val main = Screen.openMain("u-1004")
        Screen.openForm(main)
        val before = AppRun.backend.trips.keys.toSet()
        Screen.tap(Screen.form(main).destinationView)
        Screen.waitFor { Screen.at(main) == R.id.searchAddressFragment }
        val search = (Screen.fragment(main) as com.symelix.achmea.presentation.common.fragment.SearchAddressFragment).binding as SearchAddressBinding
        search.searchInput.setText("Stationsplein")
        Screen.waitFor { search.addressList.childCount == 1 }
        Screen.tapRow(search.addressList.getChildAt(0))
        Screen.waitFor { Screen.at(main) == R.id.bookFragment }
        AppRun.settle(300)
        Screen.tapLuggage(main)
        Screen.waitFor { Screen.at(main) == R.id.whatToTakeFragment }
        AppRun.settle(300)
        Screen.tapText(main, main.getString(R.string.book_rollator))
        Screen.tapUp(main)
        Screen.waitFor { Screen.at(main) == R.id.bookFragment }
        AppRun.settle(300)
        AppRun.screenshot(main, "book-form")
        Screen.form(main).root.scrollTo(0, Screen.form(main).root.height)
        AppRun.screenshot(main, "book-form-end")
        Screen.tapText(main, main.getString(R.string.nav_book))
        Screen.waitFor { Screen.at(main) == R.id.previewFragment }
        AppRun.settle(300)
        AppRun.screenshot(main, "book-preview")
        Screen.tapText(main, main.getString(R.string.confirm_label))
        Screen.waitFor { Screen.at(main) == R.id.bookReturnFragment }
        AppRun.screenshot(main, "book-return-offer")
        assertTrue(AppRun.texts(main).contains(main.getString(R.string.book_return_question)))
        val first = Screen.trip(Screen.newTrips(before).single(), "u-1004")
        Screen.tapText(main, main.getString(R.string.home_book_return_label))
        Screen.waitFor { Screen.at(main) == R.id.bookFragment }
        AppRun.settle(300)
        AppRun.screenshot(main, "book-return-form")
        Screen.tapText(main, main.getString(R.string.nav_book))
        Screen.waitFor { Screen.at(main) == R.id.previewFragment }
        AppRun.settle(300)
        Screen.tapText(main, main.getString(R.string.confirm_label))
        Screen.waitFor { Screen.newTrips(before).size == 2 }
        val back = Screen.trip(Screen.newTrips(before)[1], "u-1004")
        fun street(trip: JsonObject, end: String) = trip["trip"].asJsonObject[end].asJsonObject["address"].asJsonObject["street"].asString
        assertEquals(listOf("Damrak", "Stationsplein"), listOf(street(first, "from"), street(first, "to")))
        assertEquals(listOf("Stationsplein", "Damrak"), listOf(street(back, "from"), street(back, "to")))
        for (trip in listOf(first, back)) {
            val settings = trip["trip"].asJsonObject["itinerary"].asJsonObject["settings"].asJsonObject
            assertEquals(settings.toString(), 1, settings["rollators"].asJsonObject["value"].asInt)
        }
        // picked up half an hour after the first trip arrives (to the minute)
        val arrives = java.time.LocalDateTime.parse(first["end_time"].asString)
        val leaves = java.time.LocalDateTime.parse(back["start_time"].asString)
        assertEquals(30L, Duration.between(arrives, leaves).toMinutes())
    }

    /** J20's other branch: declining the return goes back to the plans. */
    @Test
    fun declineReturnTrip() {
        val main = Screen.openMain()
        Screen.openForm(main)
        Screen.bookAndConfirm(main)
        Screen.tapText(main, main.getString(R.string.book_return_decline))
        Screen.waitFor { Screen.at(main) == R.id.treatmentPlansFragment }
    }

    /**
     * J21: u-1004's wheelchair-taxi plan holds only the home address, so the form lets the traveller search the other
     * end: "Utrecht" lists the stand-in's three matches and a tap puts Stationsplein in the form.
     */
    @Test
    fun searchAddress() {
        val main = Screen.openMain("u-1004")
        Screen.openForm(main)
        Screen.tap(Screen.form(main).destinationView)
        Screen.waitFor { Screen.at(main) == R.id.searchAddressFragment }
        val search = (Screen.fragment(main) as com.symelix.achmea.presentation.common.fragment.SearchAddressFragment).binding as SearchAddressBinding
        search.searchInput.setText("Utrecht")
        Screen.waitFor { search.addressList.childCount == 3 }
        // cut short, the list empties; typed again, the same search runs again
        search.searchInput.setText("Ut")
        Screen.waitFor { search.addressList.childCount == 0 }
        search.searchInput.setText("Utrecht")
        Screen.waitFor { search.addressList.childCount == 3 }
        AppRun.screenshot(main, "book-search-address")
        val row = (0 until 3).map { search.addressList.getChildAt(it) }
            .first { r -> Screen.shown(main).any { it is TextView && it.text.contains("Stationsplein") && isInside(it, r) } }
        Screen.tapRow(row)
        Screen.waitFor { Screen.at(main) == R.id.bookFragment }
        AppRun.settle(300)
        // the form shows the chosen address's street where the search field was
        val field = Screen.form(main).destinationView
        assertTrue(field.isShown)
        assertEquals("Stationsplein 10", field.text.toString())
        assertEquals("Stationsplein", (Screen.fragment(main) as BookFragment).bookViewModel.bookingRequest!!.destinationAddress!!.street)
        AppRun.screenshot(main, "book-form-searched")
    }

    /** J18's date, in Amsterdam: a summer day picked, then a winter day; the form keeps the winter day, not the day before. */
    @Test
    fun winterDayPickedAfterSummerDay() = AppRun.inZone("Europe/Amsterdam") {
        val main = Screen.openMain("u-1004")
        val book = Screen.openForm(main)
        val today = java.time.LocalDate.now()
        val winter = today.withMonth(1).withDayOfMonth(15)
        for (day in listOf(today.withMonth(7).withDayOfMonth(1), winter)) {
            Screen.tap(Screen.form(main).clearFromView)
            Trips.pickDays(main, java.time.temporal.ChronoUnit.DAYS.between(today, day).toInt())
            AppRun.settle(300)
        }
        val date = book.bookViewModel.viewState.calendar
        assertEquals(winter, java.time.LocalDate.of(date[java.util.Calendar.YEAR], date[java.util.Calendar.MONTH] + 1, date[java.util.Calendar.DAY_OF_MONTH]))
    }

    /** J21's empty branch: no match shows the app's empty message. */
    @Test
    fun searchAddressWithoutMatch() {
        val main = Screen.openMain("u-1004")
        Screen.openForm(main)
        Screen.tap(Screen.form(main).destinationView)
        Screen.waitFor { Screen.at(main) == R.id.searchAddressFragment }
        val search = (Screen.fragment(main) as com.symelix.achmea.presentation.common.fragment.SearchAddressFragment).binding as app.databinding.SearchAddressBindingImpl
        search.searchInput.setText("Zzzzstraat")
        AppRun.settle(1500)
        assertTrue(search.headerText.isShown)
        assertFalse(search.headerText.text.isBlank())
        assertEquals(0, search.addressList.childCount)
    }

    /** J22's warning: on a wheelchair-taxi plan, choosing the mobility scooter shows the warning. */
    @Test
    fun mobilityScooterWarning() {
        val main = Screen.openMain("u-1004")
        Screen.openForm(main)
        Screen.tapLuggage(main)
        Screen.waitFor { Screen.at(main) == R.id.whatToTakeFragment }
        AppRun.settle(300)
        Screen.tapText(main, main.getString(R.string.book_mobility_scooter))
        Screen.waitFor { AppRun.texts(main).contains(main.getString(R.string.book_mobility_scooter_warning)) }
        AppRun.screenshot(main, "book-mobility-scooter")
    }

    /** J34 on the plans: a plan without trips left shows as unavailable; its support number opens the dialler. */
    @Test
    fun unavailablePlanCallsSupport() {
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
            .setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true)
        val main = Screen.openMain("u-1004")
        val plans = Screen.openBookTab(main)
        Screen.waitFor { plans.binding.recyclerView.adapter!!.itemCount == 3 }
        AppRun.settle(300)
        AppRun.screenshot(main, "book-plans-unavailable")
        val link = Screen.shown(main).first { it is TextView && it.text.contains("012-345 67 89") }
        Screen.tap(link)
        Screen.waitFor { AppRun.startedNext() }
        val dial = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        // the number the card shows
        assertEquals("012-345 67 89", dial.data!!.schemeSpecificPart)
    }

    /** A calculate error from the stand-in: a plan that ends today can't take the earliest pickup (tomorrow); the form shows why. */
    @Test
    fun calculateError() {
        val main = Screen.openMain("u-1004")
        val plans = Screen.openBookTab(main)
        val list = plans.binding.recyclerView
        Screen.waitFor { list.adapter!!.itemCount == 3 }
        list.scrollToPosition(2)
        Screen.waitFor { list.findViewHolderForAdapterPosition(2) != null }
        AppRun.settle(300)
        Screen.tapRow(list.findViewHolderForAdapterPosition(2)!!.itemView)
        Screen.waitFor { Screen.at(main) == R.id.bookFragment }
        AppRun.settle(300)
        Screen.tapText(main, main.getString(R.string.nav_book))
        Screen.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = textsOf(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("outside the budget's validity") })
        assertEquals(R.id.bookFragment, Screen.at(main))
    }

    /** J22 on a phone held sideways: a swipe brings the rollator into view; with crutches it goes into the booked trip. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h320dp-land-xhdpi")
    fun whatToTake() {
        val main = Screen.openMain()
        Screen.openForm(main)
        val before = AppRun.backend.trips.keys.toSet()
        Screen.tapLuggage(main)
        Screen.waitFor { Screen.at(main) == R.id.whatToTakeFragment }
        AppRun.settle(300)
        Screen.tapText(main, main.getString(R.string.book_pair_of_crutches))
        Screen.swipeUp(main)
        val rollator = Screen.shown(main).last { it is TextView && it.text.toString() == main.getString(R.string.book_rollator) }
        val onScreen = android.graphics.Rect()
        assertTrue("the rollator is not whole on the screen", rollator.getGlobalVisibleRect(onScreen) && onScreen.height() == rollator.height)
        Screen.tap(rollator)
        AppRun.screenshot(main, "book-what-to-take")
        Screen.tapUp(main)
        Screen.waitFor { Screen.at(main) == R.id.bookFragment }
        AppRun.settle(300)
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).any { it.contains(main.getString(R.string.book_rollator)) })
        Screen.bookAndConfirm(main)
        val settings = Screen.trip(Screen.newTrips(before).single())["trip"].asJsonObject["itinerary"].asJsonObject["settings"].asJsonObject
        assertEquals(settings.toString(), 1, settings["crutches"].asJsonObject["value"].asInt)
        assertEquals(settings.toString(), 1, settings["rollators"].asJsonObject["value"].asInt)
    }

    /** The form's checks: an empty and an invalid phone number each show the message, and nothing is calculated. */
    @Test
    fun formChecks() {
        val main = Screen.openMain()
        Screen.openForm(main)
        val form = Screen.form(main) as app.databinding.BookingFormBinding
        for (phone in listOf("", "0612")) {
            form.sourceInput.setText(phone)
            Screen.tapText(main, main.getString(R.string.nav_book))
            AppRun.settle(500)
            assertEquals(R.id.bookFragment, Screen.at(main))
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            val shown = (dialog.window!!.decorView.let { root -> AppRun.texts(main) + textsOf(root) })
            assertTrue(shown.toString(), shown.contains(main.getString(R.string.book_phone_validation_error)))
            dialog.dismiss()
        }
    }

    private fun textsOf(v: View): List<String> =
        (if (v is TextView && v.isShown && v.text.isNotBlank()) listOf(v.text.toString()) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) } else emptyList())

    private fun isInside(v: View, root: View): Boolean {
        var p: Any? = v
        while (p is View) { if (p === root) return true; p = p.parent }
        return false
    }
}
