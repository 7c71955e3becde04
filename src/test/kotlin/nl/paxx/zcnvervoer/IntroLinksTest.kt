/*
 * From the intro screen, follows the help link to the privacy policy screen and taps the phone and
 * mail spans of the contact text. It then checks the URL the WebView loaded and the intents that
 * were started. find is a depth-first search of the view tree that returns the first shown view of
 * a type that passes a test. The support test turns telephony on before the intro activity is
 * created, so the phone span dials.
 */
package nl.paxx.zcnvervoer

import android.content.Intent
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J6 privacy policy and J34 support links, from the intro screen. */
@RunWith(RobolectricTestRunner::class)
class IntroLinksTest {

    /**
     * Checks a parent before its children; under a hidden parent, the children are also not shown,
     * so none of them match.
     */
    private fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && root.isShown && test(type.cast(root))) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
        return null
    }

    @Test
    fun helpLinkOpensPrivacyPolicy() {
        val activity = SignInFlow.intro()
        SignInFlow.click(SignInFlow.button(activity, R.string.intro_help, TextView::class.java))
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.policyFragment }
        AppRun.settle(300)
        val web = find(activity.window.decorView, WebView::class.java)!!
        // The WebView's shadow records the last URL passed to loadUrl.
        assertEquals("https://www.operator.example/privacy-policy/", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        AppRun.screenshot(activity, "privacy_policy")
    }

    @Test
    fun supportLinksStartDialAndMail() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
            .setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val activity = SignInFlow.intro()
        // The contact text is the first shown TextView with exactly two ClickableSpans, one for
        // phone and one for mail.
        val contact = find(activity.window.decorView, TextView::class.java) { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.size == 2 }!!
        val spans = (contact.text as Spanned).getSpans(0, contact.text.length, ClickableSpan::class.java)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // With telephony on, the span starting with the phone number starts ACTION_DIAL with a tel
        // URI.
        spans.first { contact.text.substring((contact.text as Spanned).getSpanStart(it)).startsWith("020") }.onClick(contact)
        AppRun.waitUntil { AppRun.startedNext() }
        val dial = app.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        // The helpdesk span starts a chooser that wraps an ACTION_SENDTO mailto intent, not a
        // direct mail activity.
        spans.first { contact.text.substring((contact.text as Spanned).getSpanStart(it)).startsWith("helpdesk") }.onClick(contact)
        AppRun.waitUntil { AppRun.startedNext() }
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }
}
