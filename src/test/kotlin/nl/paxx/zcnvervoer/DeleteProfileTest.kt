package nl.paxx.zcnvervoer

import com.symelix.achmea.presentation.auth.AuthActivity
import com.symelix.achmea.presentation.auth.fragments.AddServiceFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J7 from the add service screen of a newly registered user. */
@RunWith(RobolectricTestRunner::class)
class DeleteProfileTest {
    private fun addService(): Pair<AuthActivity, AddServiceFragment> {
        val activity = SignInFlow.intro()
        SignInFlow.signIn(activity, R.string.intro_next, mapOf("first_name" to "Els", "last_name" to "Bakker",
            "username" to "els${System.nanoTime()}@example.nl", "password" to "geheim123"))
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.addServiceFragment }
        AppRun.settle(300)
        val host = activity.supportFragmentManager.findFragmentById(R.id.auth_fragments_container)!!
        return activity to host.childFragmentManager.primaryNavigationFragment as AddServiceFragment
    }

    /** J7: from add service, the profile is deleted after the warning; the confirmation signs out to the intro. */
    @Test
    fun deleteProfileSignsOut() {
        val (activity, fragment) = addService()
        val user = AppRun.backend.users.keys.last()
        SignInFlow.click(fragment.binding.deleteProfileText)
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.deleteProfileFragment }
        AppRun.settle(300)
        val host = activity.supportFragmentManager.findFragmentById(R.id.auth_fragments_container)!!
        val delete = host.childFragmentManager.primaryNavigationFragment as com.symelix.achmea.presentation.common.DeleteProfileFragment
        assertTrue(AppRun.texts(activity).containsAll(listOf(activity.getString(R.string.tv_delete_profile), activity.getString(R.string.text_cancel))))
        AppRun.screenshot(activity, "delete_profile_screen")
        val confirm = SignInFlow.button(activity, R.string.delete_profile_confirm)
        assertTrue(confirm === (delete.binding as app.databinding.DeleteProfileBinding).confirmButton)
        SignInFlow.click(confirm)
        AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val warning = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        warning.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.waitUntil { !AppRun.backend.users.containsKey(user) }
        AppRun.waitUntil { ShadowDialog.getLatestDialog() !== warning && ShadowDialog.getLatestDialog()?.isShowing == true }
        AppRun.screenshot(activity, "delete_profile")
        // the confirmation's only button, OK, is its negative one
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.introFragment }
        assertTrue(AppRun.backend.tokens.values.none { it == user })
    }
}
