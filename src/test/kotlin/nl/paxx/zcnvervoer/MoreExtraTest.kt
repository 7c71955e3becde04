/*
 * Drives the More tab and the About profile form through the running app. The More test checks the
 * row labels and that the privacy row loads the policy URL into the WebView. The two profile tests
 * open AboutActivity on the profile form, set an invalid first name and leave the form, once by
 * back and once by the toolbar arrow. They then check that the backend user record still holds the
 * old name.
 */
package nl.paxx.zcnvervoer

import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ProfileEditBinding
import com.symelix.achmea.presentation.about.AboutActivity
import com.symelix.achmea.presentation.about.profile.PaxxProfileFragment
import com.symelix.achmea.presentation.main.more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J6 from the More tab, the More rows, and the profile form's discard (J31). */
@RunWith(RobolectricTestRunner::class)
class MoreExtraTest {

    /** The More tab labels its rows; the privacy row opens the policy page (J6). */
    @Test
    fun moreRowsAndPolicy() {
        val main = AppRun.openMain()
        // The More item is looked up inside the bottom navigation view and clicked as a person
        // would tap it.
        main.findViewById<View>(R.id.bottom_navigation).findViewById<View>(R.id.more).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_fragments_container) as NavHostFragment
        // Waiting for the nav host's primary fragment to be a MoreFragment ensures the screen
        // exists before its texts are read.
        AppRun.waitUntil { host.childFragmentManager.primaryNavigationFragment is MoreFragment }
        AppRun.settle(300)
        val texts = AppRun.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Jan Jansen", "Nieuws", "Rit beoordelen", "Privacyverklaring",
            "Instellingen", "Uitloggen", "Klantenservice: 000-000 00 00", "Versie 1.2.1")))
        AppRun.screenshot(main, "more")
        main.findViewById<View>(R.id.tv_more_policy).performClick()
        AppRun.waitUntil { host.navController.currentDestination?.id == R.id.policy_screen }
        AppRun.settle(300)
        val web = find(main.window.decorView, WebView::class.java)!!
        // Robolectric's WebView loads nothing; its shadow only records the last URL passed to
        // loadUrl.
        assertEquals("https://www.operator.example/privacy-policy/", shadowOf(web).lastLoadedUrl)
    }

    /** A one-letter first name: back shows the checks' dialog; discard leaves, and neither the stand-in nor the overview keeps the edit. */
    @Test
    fun discardLeavesTheProfileAsItWas() {
        val (about, host) = openProfile()
        // A single letter fails the form's first-name check, which is what makes the back press
        // below show a dialog instead of leaving.
        form(host).etFirstName.setText("J")
        AppRun.settle(300)
        // Back goes through the activity's dispatcher, so any callback the profile fragment
        // registered gets to intercept it.
        about.onBackPressedDispatcher.onBackPressed()
        AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(find(dialog.window!!.decorView, android.widget.TextView::class.java) { it.text.toString().contains(about.getString(R.string.first_name_invalid)) } != null)
        // In this dialog the negative button carries the discard label, as the next assertion
        // confirms.
        val discard = dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)
        assertEquals(about.getString(R.string.discard_changes), discard.text.toString())
        discard.performClick()
        AppRun.waitUntil { host.navController.currentDestination?.id == R.id.fragment_about_overview }
        // The extra second lets any save request that might still be sent reach the backend before
        // its stored name is checked.
        AppRun.settle(1000)
        assertEquals("Jan", AppRun.backend.users["u-1001"]!!.getAsJsonObject("paxx").get("first_name").asString)
        assertTrue(AppRun.texts(about).toString(), AppRun.texts(about).any { it.contains("Jan Jansen") })
    }

    /** The toolbar's arrow leaves the form without its checks: the stand-in refuses the empty first name and keeps "Jan". */
    @Test
    fun refusedSaveKeepsTheStoredName() {
        val (about, host) = openProfile()
        form(host).etFirstName.setText("")
        AppRun.settle(300)
        // The toolbar's navigation arrow is the first ImageButton found inside the toolbar view.
        find(about.findViewById(R.id.tb_about), android.widget.ImageButton::class.java)!!.performClick()
        AppRun.waitUntil { host.navController.currentDestination?.id == R.id.fragment_about_overview }
        AppRun.settle(1000)
        assertEquals("Jan", AppRun.backend.users["u-1001"]!!.getAsJsonObject("paxx").get("first_name").asString)
    }

    /** Signed in as u-1001, About opened and its contact form shown. */
    private fun openProfile(): Pair<AboutActivity, NavHostFragment> {
        AppRun.storeSession("u-1001")
        AppRun.launch()
        AppRun.waitUntil { AppRun.startedNext() }
        // Launching with a stored session and waiting for the next activity start prepares the
        // signed-in state. AboutActivity is then built directly with Robolectric rather than
        // reached through the UI.
        val about = org.robolectric.Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        AppRun.settle()
        val host = about.supportFragmentManager.findFragmentById(R.id.fc_about) as NavHostFragment
        host.navController.navigate(R.id.action_overview_to_profile)
        AppRun.waitUntil { host.childFragmentManager.primaryNavigationFragment is PaxxProfileFragment }
        return about to host
    }

    /**
     * The fragment's binding is cast to the generated ProfileEditBinding type to reach the
     * first-name field.
     */
    private fun form(host: NavHostFragment) = (host.childFragmentManager.primaryNavigationFragment as PaxxProfileFragment).binding as ProfileEditBinding

    /**
     * Depth-first search that tests a view before its children and returns the first match of the
     * type that passes test. It returns null when nothing matches, and by default it accepts any
     * view of the type.
     */
    private fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && test(type.cast(root))) return type.cast(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
        return null
    }
}
