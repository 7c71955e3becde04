/*
 * Runs the add-service screen end to end under Robolectric against the local backend. addService
 * signs in or registers and waits until auth navigation reaches the add service destination. fill
 * then finds the shown text fields, types the number and the birth digits one key at a time, and
 * taps submit. Each test then checks the result: either a started main activity with the number
 * saved on the backend, or a refusal dialog with the user's number still JSON null.
 */
package nl.paxx.zcnvervoer

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.symelix.achmea.presentation.auth.AuthActivity
import com.symelix.achmea.presentation.auth.fragments.AddServiceFragment
import com.symelix.achmea.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J4: a user without a service, once signed in, links one (insurance number + birth date) on the add service screen. */
@RunWith(RobolectricTestRunner::class)
class AddServiceTest {

    /** Signs in as Piet (u-1002, no service yet: the stand-in lives across tests) or registers a new user. */
    private fun addService(register: Boolean = false): Pair<AuthActivity, AddServiceFragment> {
        // Setting the member to JsonNull replaces any earlier number, so u-1002 starts unlinked;
        // the refusal test relies on it staying null.
        AppRun.backend.users["u-1002"]?.add("insurance_number", com.google.gson.JsonNull.INSTANCE)
        val activity = SignInFlow.intro()
        if (register) SignInFlow.signIn(activity, R.string.intro_next, mapOf("first_name" to "Els", "last_name" to "Bakker",
            "username" to "els${System.nanoTime()}@example.nl", "password" to "geheim123"))
        else SignInFlow.signIn(activity, R.string.intro_skip, mapOf("username" to "piet.pietersen@example.nl", "password" to "welkom02"))
        // Idles the main looper in a loop, and throws AssertionError after the default 15 seconds
        // if the add service destination is never reached.
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.addServiceFragment }
        AppRun.settle(300)
        // The nav host sits in auth_fragments_container; the shown screen is its child manager's
        // primary navigation fragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.auth_fragments_container)!!
        return activity to host.childFragmentManager.primaryNavigationFragment as AddServiceFragment
    }

    /** Types as a person does: one key at a time, so the birth date's dashes come from the app's formatter. */
    private fun type(field: EditText, text: String) {
        // Appending one char at a time fires the field's TextWatchers on every change, as real key
        // presses would.
        for (c in text) field.text.append(c)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun fill(fragment: AddServiceFragment, number: String, birthDigits: String) {
        val fields = mutableListOf<EditText>()
        fun walk(v: View) {
            // Collects only shown fields, in depth-first layout order.
            if (v is EditText && v.isShown) fields += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(fragment.binding.root)
        val birth = fragment.binding.textInputLayout.editText!!
        // The insurance number field is the first shown EditText that is not the birth date field,
        // compared by identity.
        type(fields.first { it !== birth }, number)
        type(birth, birthDigits)
        // Moving the looper clock two seconds lets delayed posts run before the submit button's
        // enabled state is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val submit = SignInFlow.button(fragment.requireActivity(), R.string.add_service_submit)
        assertTrue(submit.isEnabled)
        submit.performClick()
    }

    private fun dialogTexts(dialog: Dialog): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // A dialog has its own window, so its texts are under that window's decor view, not the
        // activity's.
        walk(dialog.window!!.decorView)
        return out
    }

    @Test
    fun linkedServiceStartsMain() {
        val (activity, fragment) = addService()
        assertTrue(AppRun.texts(activity).containsAll(listOf(activity.getString(R.string.add_service_insurance_id_label),
            activity.getString(R.string.add_service_birth_date_label))))
        fill(fragment, "987654321", "30091948")
        // The eight typed digits 30091948 come back as 30-09-1948 from the app's formatter.
        assertEquals("30-09-1948", fragment.binding.textInputLayout.editText!!.text.toString())
        AppRun.screenshot(activity, "add_service")
        AppRun.waitUntil { AppRun.startedNext() }
        // Peeking leaves the intent in place rather than taking it.
        val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).peekNextStartedActivity()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("987654321", AppRun.backend.users["u-1002"]!!.get("insurance_number").asString)
    }

    @Test
    fun unknownNumberShowsTheRefusal() {
        val (activity, fragment) = addService()
        fill(fragment, "111222333", "30091948")
        AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = dialogTexts(ShadowDialog.getLatestDialog())
        assertTrue(texts.toString(), texts.any { it.contains("Geen verzekering") })
        assertEquals(R.id.addServiceFragment, activity.findNavController().currentDestination?.id)
        assertTrue(AppRun.backend.users["u-1002"]!!.get("insurance_number").isJsonNull)
        AppRun.screenshot(activity, "add_service_refused")
    }
}
