/*
 * Runs the More tab's jobs against the running app and the backend. openMore is the shared first
 * step: it opens MainActivity, taps the More item and waits for the MoreFragment. Each test then
 * clicks a row and waits for the nav host's destination to change. Finally it checks a side
 * effect: the app's SQLite read-news table, the backend user's setting, a toast, or the detail
 * WebView. Every click is preceded by tick, because the app ignores taps that come too close
 * together.
 */
package nl.paxx.zcnvervoer

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.MoreBindingImpl
import app.databinding.SettingsSwitchBinding
import com.symelix.achmea.presentation.main.MainActivity
import com.symelix.achmea.presentation.main.more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The More tab's jobs (J29 news, J30 settings, J32 log out, J18 rate, J34 support) through the running app. */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {

    private fun openMore(): Pair<MainActivity, MoreFragment> {
        val main = AppRun.openMain()
        main.findViewById<View>(R.id.bottom_navigation).findViewById<View>(R.id.more).also { tick() }.performClick()
        AppRun.waitUntil { shown(main) is MoreFragment }
        AppRun.settle(300)
        // The visible texts go to the test output, to help diagnose a failing run.
        println("TEXTS: " + AppRun.texts(main))
        return main to shown(main) as MoreFragment
    }

    private fun shown(main: MainActivity): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.main_fragments_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Returns the id of the nav controller's current destination, or null when there is none.
     */
    private fun destination(main: MainActivity): Int? =
        (main.supportFragmentManager.findFragmentById(R.id.main_fragments_container) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * Reads the app's SQLite database directly with mode 0 (private) and returns the news ids
     * stored as read for the user, in query order.
     */
    private fun readNewsIds(userId: String): List<String> {
        val db = ApplicationProvider.getApplicationContext<Context>().openOrCreateDatabase("news database", 0, null)
        // The sequence stops at the first null, after the last row; use closes the cursor even if
        // reading throws.
        return db.rawQuery("SELECT news_id FROM read_news WHERE user_id = ?", arrayOf(userId)).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
    }

    @Test
    fun newsRowOpensArticleAndMarksItRead() {
        val (main, more) = openMore()
        (more.binding as MoreBindingImpl).subtitleView.also { tick() }.performClick()
        AppRun.waitUntil { destination(main) == R.id.newsListFragment }
        AppRun.settle(500)
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).containsAll(listOf("New app", "Holidays")))
        val list = findRecycler(shown(main)!!.requireView())
        list.findViewHolderForAdapterPosition(0)!!.itemView.also { tick() }.performClick()
        AppRun.waitUntil { destination(main) == R.id.more_news_detail }
        // The read list must equal exactly ["n-1"], so opening the first item must store that one
        // id and nothing else.
        AppRun.waitUntil { readNewsIds("u-1001") == listOf("n-1") }
        val web = findView(shown(main)!!.requireView(), WebView::class.java)!!
        // The article is shown with loadDataWithBaseURL, whose data the WebView shadow keeps for
        // inspection.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Welcome"))
        AppRun.screenshot(main, "news")
    }

    @Test
    fun settingsSwitchStoresTheChoice() {
        val (main, more) = openMore()
        (more.binding as MoreBindingImpl).valueView2.also { tick() }.performClick()
        AppRun.waitUntil { destination(main) == R.id.settingsFragment }
        AppRun.settle(500)
        val settings = shown(main)!!
        val binding = (settings as com.symelix.achmea.presentation.main.more.settings.SettingsFragment).binding as SettingsSwitchBinding
        // The switch starts on, so one click must turn the setting off.
        assertTrue(binding.switchToggle.isChecked)
        assertEquals(main.getString(R.string.settings_notifications_switch), binding.switchToggle.text.toString())
        binding.switchToggle.also { tick() }.performClick()
        // Waits until the backend user record holds "off", which shows the toggle was sent to the
        // backend rather than only changed on screen.
        AppRun.waitUntil { AppRun.backend.users["u-1001"]!!.get("trip_push_notifications").asString == "off" }
        AppRun.screenshot(main, "settings")
        SignInFlow.button(main, R.string.tv_delete_profile, android.widget.TextView::class.java).also { tick() }.performClick()
        AppRun.waitUntil { destination(main) == R.id.deleteProfileFragment }
        AppRun.settle(300)
        AppRun.screenshot(main, "settings_delete_profile")
    }

    /** A user whose setting is "disabled" sees no switch, only the delete row. */
    @Test
    fun disabledSettingHidesTheSwitch() {
        // The value is set before the app opens, so the settings screen loads it on its first
        // fetch.
        AppRun.backend.users["u-1001"]!!.addProperty("trip_push_notifications", "disabled")
        val (main, more) = openMore()
        (more.binding as MoreBindingImpl).valueView2.also { tick() }.performClick()
        AppRun.waitUntil { destination(main) == R.id.settingsFragment }
        AppRun.settle(500)
        val binding = (shown(main) as com.symelix.achmea.presentation.main.more.settings.SettingsFragment).binding as SettingsSwitchBinding
        assertFalse(binding.switchToggle.isShown)
        val texts = AppRun.texts(main)
        // Neither the status text nor the service name may appear while the setting is disabled.
        assertFalse(texts.toString(), texts.any { it in listOf(main.getString(R.string.settings_notifications_status), main.getString(R.string.service_name)) })
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.tv_delete_profile)))
        AppRun.screenshot(main, "settings_disabled")
    }

    @Test
    fun rateRowAndSupportItem() {
        val (main, more) = openMore()
        val binding = more.binding as MoreBindingImpl
        // The help item's first MaterialButton is the support button; its click shows a toast
        // holding the phone number.
        binding.helpCallBinding.root.let { findView(it, com.google.android.material.button.MaterialButton::class.java)!!.also { tick() }.performClick() }
        AppRun.settle(300)
        // ShadowToast keeps the text of the most recent toast, so no view lookup is needed.
        assertEquals("000-000 00 00", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        binding.titleView.also { tick() }.performClick()
        AppRun.waitUntil { destination(main) == R.id.more_rate_dialog }
    }

    /** Moves the looper clock on, as the time between a person's taps does (clicks are debounced). */
    private fun tick() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

    private fun findRecycler(v: View): RecyclerView = findView(v, RecyclerView::class.java)!!

    /**
     * Same pre-order search as elsewhere in these tests: the first view of the type wins, or null
     * if there is none.
     */
    private fun <T : View> findView(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findView(v.getChildAt(i), type)?.let { return it }
        return null
    }
}
