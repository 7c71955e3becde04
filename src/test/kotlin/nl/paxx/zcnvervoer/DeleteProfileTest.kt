/*
 * Signs a freshly registered user in up to the add service screen under Robolectric, then goes on
 * to the delete profile screen to check deletion and the support links there. addService and
 * deleteProfile are chained: each one navigates, waits for the nav destination, settles, and reads
 * the visible fragment as the auth container's primary navigation fragment. deleteProfileSignsOut
 * passes through the warning dialog, the backend removal, a second confirmation dialog and the
 * return to the intro. supportLinksWithoutTelephonyAndMail turns telephony off before any activity
 * is built, so the phone span takes its no-telephony path.
 */
package nl.paxx.zcnvervoer

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import com.symelix.achmea.presentation.auth.AuthActivity
import com.symelix.achmea.presentation.auth.fragments.AddServiceFragment
import com.symelix.achmea.presentation.common.DeleteProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J7 and its J34 links, from the add service screen of a newly registered user. */
@RunWith(RobolectricTestRunner::class)
class DeleteProfileTest {
    /**
     * Returns the activity together with the add service fragment that sign-up lands on;
     * deleteProfile starts from here.
     */
    private fun addService(): Pair<AuthActivity, AddServiceFragment> {
        val activity = SignInFlow.intro()
        // System.nanoTime() in the username makes each call register a distinct user in
        // AppRun.backend.
        SignInFlow.signIn(activity, R.string.intro_next, mapOf("first_name" to "Els", "last_name" to "Bakker",
            "username" to "els${System.nanoTime()}@example.nl", "password" to "geheim123"))
        // Reading the fragment before the destination changes would pick up the previous screen,
        // and the cast below would throw.
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.addServiceFragment }
        AppRun.settle(300)
        val host = activity.supportFragmentManager.findFragmentById(R.id.auth_fragments_container)!!
        // The nav host in the container holds the current screen as its primaryNavigationFragment;
        // the cast throws ClassCastException if another screen is current.
        return activity to host.childFragmentManager.primaryNavigationFragment as AddServiceFragment
    }

    /** Add service, then its delete profile link: the delete profile screen. */
    private fun deleteProfile(): Pair<AuthActivity, DeleteProfileFragment> {
        val (activity, fragment) = addService()
        SignInFlow.click(fragment.binding.deleteProfileText)
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.deleteProfileFragment }
        AppRun.settle(300)
        val host = activity.supportFragmentManager.findFragmentById(R.id.auth_fragments_container)!!
        return activity to host.childFragmentManager.primaryNavigationFragment as DeleteProfileFragment
    }

    /** J7: from add service, the profile is deleted after the warning; the confirmation signs out to the intro. */
    @Test
    fun deleteProfileSignsOut() {
        val (activity, delete) = deleteProfile()
        // The last key is taken to be the user that addService just registered, which relies on
        // the users map keeping insertion order.
        val user = AppRun.backend.users.keys.last()
        assertTrue(AppRun.texts(activity).containsAll(listOf(activity.getString(R.string.tv_delete_profile), activity.getString(R.string.text_cancel))))
        AppRun.screenshot(activity, "delete_profile_screen")
        val confirm = SignInFlow.button(activity, R.string.delete_profile_confirm)
        // Identity check (===): the button found by its label must be the binding's own
        // confirmButton, not some other view with the same text.
        assertTrue(confirm === (delete.binding as app.databinding.DeleteProfileBinding).confirmButton)
        SignInFlow.click(confirm)
        // The first dialog after confirm is the warning; its positive button accepts the deletion.
        AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val warning = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        warning.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.waitUntil { !AppRun.backend.users.containsKey(user) }
        // The confirmation is a new dialog, so the !== warning test stops this wait from matching
        // the warning while it is still the latest.
        AppRun.waitUntil { ShadowDialog.getLatestDialog() !== warning && ShadowDialog.getLatestDialog()?.isShowing == true }
        AppRun.screenshot(activity, "delete_profile")
        // the confirmation's only button, OK, is its negative one
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.introFragment }
        // With no token left that maps to the deleted user, the session is gone as well as the
        // user.
        assertTrue(AppRun.backend.tokens.values.none { it == user })
    }

    /** J34: on a device without telephony the phone link says so; the mail link opens a mail app. */
    @Test
    fun supportLinksWithoutTelephonyAndMail() {
        // This must be set before deleteProfile creates the activity, so the phone link sees a
        // device without telephony.
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
            .setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, false)
        val (activity, delete) = deleteProfile()
        val text = (delete.binding as app.databinding.DeleteProfileBinding).messageText
        // Collects every ClickableSpan over the whole message, in order to find the phone and mail
        // links by their text.
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // Picks the span whose text, read from its start, begins with the prefix; first throws if
        // no span matches.
        fun link(start: String) = spans.first { text.text.substring((text.text as Spanned).getSpanStart(it)).startsWith(start) }
        // Without telephony, the phone link shows a dialog containing setting_not_found instead of
        // starting a dialer.
        link("012").onClick(text)
        AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(Trips.dialogText()!!.contains(activity.getString(R.string.setting_not_found)))
        ShadowDialog.getLatestDialog().dismiss()
        link("customerservice@").onClick(text)
        // The mail link starts a chooser whose EXTRA_INTENT is the ACTION_SENDTO mailto intent
        // checked below.
        AppRun.waitUntil { AppRun.startedNext() }
        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }
}
