package nl.paxx.zcnvervoer

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonPrimitive
import com.symelix.achmea.presentation.auth.AuthActivity
import com.symelix.achmea.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J5 user migration: the start asks the stand-in whether the zcn service group has moved. */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    private val moved get() = AppRun.backend.seed.getAsJsonArray("movedGroups")

    @After
    fun restore() {
        moved.remove(JsonPrimitive("zcn"))
    }

    /** The group has moved: splash leads to the migration screen, even with a stored session; its button signs in again. */
    @Test
    fun movedGroupLeadsToMigrationAndSignIn() {
        moved.add("zcn")
        AppRun.storeSession("u-1001")
        SignInFlow.Browser.install()
        val activity = AppRun.launch() as AuthActivity
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.userMigrationScreenFragment }
        AppRun.settle()
        // the session check waits for the migration answer: MainActivity is not started
        assertFalse(AppRun.startedNext())
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.migration_headline)))
        AppRun.screenshot(activity, "migration")

        val url = SignInFlow.signIn(activity, R.string.migration_button,
            mapOf("username" to "jan.jansen@example.nl", "password" to "welkom01"))
        assertTrue(url, url.contains("prompt=login"))
        AppRun.waitUntil { AppRun.startedNext() }
        val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).peekNextStartedActivity()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    /** The group has not moved: a stored session goes on to MainActivity once, after the migration answer. */
    @Test
    fun unmovedGroupStartsMainOnce() {
        AppRun.storeSession("u-1001")
        AppRun.launch()
        AppRun.waitUntil { AppRun.startedNext() }
        AppRun.settle(3000)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // one session check, not one for the resume and one for the migration answer
        assertEquals(null, app.nextStartedActivity)
    }
}
