/*
 * Runs log-in and registration from the intro screen under Robolectric, playing the browser's side
 * over HTTP. SignInFlow installs a browser package for AppAuth and launches to the intro, then
 * clicks a button by its label. It catches the AuthorizationManagementActivity start and the
 * browser intent that follows, fetches the login page, and posts its hidden fields with the given
 * ones. The 302 redirect goes back to the management activity, whose result reaches AuthActivity.
 * SignInTest then checks where the app went and what the session store holds, for a log-in, a
 * registration and a refused sign-in.
 */
package nl.paxx.zcnvervoer

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.storage.UserSessionStore
import com.symelix.achmea.presentation.auth.AuthActivity
import com.symelix.achmea.presentation.main.MainActivity
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The sign-in as a person does it from the intro, with the browser's part played here (shared by the sign-in tests). */
internal object SignInFlow {
    /** Plays the browser: a browser package for AppAuth to pick, and the login page it shows. */
    object Browser {
        /**
         * Registers a package with an activity that handles VIEW for http and https in the
         * BROWSABLE and DEFAULT categories, the kind of activity AppAuth looks for.
         */
        fun install() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val pm = shadowOf(context.packageManager)
            val info = PackageInfo().apply {
                packageName = "com.example.browser"
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature("0102030405"))
            }
            pm.installPackage(info)
            val component = ComponentName("com.example.browser", "com.example.browser.Main")
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
                addDataScheme("https")
            })
        }

        /** Opens the page, fills in and posts the form; returns the redirect back to the app. */
        fun signIn(authorizeUrl: String, fields: Map<String, String>): String {
            val page = String((URL(authorizeUrl).openConnection() as HttpURLConnection).inputStream.readBytes())
            // Hidden inputs are found by a regex that needs the exact attribute order type, name,
            // value; each value has &quot; turned back into a quote.
            val hidden = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").findAll(page)
                .associate { it.groupValues[1] to it.groupValues[2].replace("&quot;", "\"") }
            // In hidden plus fields, a given field replaces a hidden one of the same name, since
            // Map plus keeps the right-hand value.
            val body = (hidden + fields).entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
            // The form is posted to the authorize URL's path without its query string.
            val post = URL(authorizeUrl.substringBefore('?')).openConnection() as HttpURLConnection
            // Redirects are not followed, so the Location pointing back to the app is returned
            // rather than fetched.
            post.instanceFollowRedirects = false
            post.requestMethod = "POST"
            post.doOutput = true
            post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            post.outputStream.use { it.write(body.toByteArray()) }
            assertEquals(302, post.responseCode)
            return post.getHeaderField("Location")
        }
    }

    fun intro(): AuthActivity {
        Browser.install()
        val activity = AppRun.launch() as AuthActivity
        // Returns only once the navigation shows the intro, so callers can look for its buttons
        // straight away.
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.introFragment }
        return activity
    }

    fun button(activity: Activity, text: Int): Button = button(activity, text, Button::class.java)

    /**
     * Walks the whole view tree and keeps the last shown view of that type with that label; the !!
     * throws when none matches.
     */
    fun <T : android.widget.TextView> button(activity: Activity, text: Int, type: Class<T>): T {
        val label = activity.getString(text)
        var found: T? = null
        fun walk(v: View) {
            if (type.isInstance(v) && v.isShown && (v as android.widget.TextView).text.toString() == label) found = type.cast(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found!!
    }

    /** The app's buttons drop a click within a second of the last one; the run's clock starts near zero. */
    fun click(view: View) {
        // Moves the main looper two seconds on before clicking, so the click lands outside the
        // one-second debounce window.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        view.performClick()
    }

    /** From the intro button to the app's handling of the redirect, with the browser's part played here. */
    fun signIn(activity: AuthActivity, button: Int, fields: Map<String, String>): String {
        // The click starts AuthorizationManagementActivity, and setting that activity up starts
        // the browser intent whose data is the authorize URL.
        click(button(activity, button))
        AppRun.waitUntil { AppRun.startedNext() }
        val request = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(AuthorizationManagementActivity::class.java.name, request.component!!.className)
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request).setup()
        val browser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val authorizeUrl = browser.data.toString()
        val redirect = Browser.signIn(authorizeUrl, fields)
        // The pause, newIntent and resume steps mirror the browser returning with the redirect; on
        // resume the activity processes it and finishes with a result.
        management.pause()
        management.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(activity, Uri.parse(redirect)))
        management.resume()
        val shadow = shadowOf(management.get())
        assertTrue(management.get().isFinishing)
        // Hands that result to AuthActivity as if the management activity had returned; the
        // authorize URL is returned so tests can check its query.
        shadowOf(activity).receiveResult(request, shadow.resultCode, shadow.resultIntent)
        return authorizeUrl
    }

}

/** J2 log in and J3 register from the intro's two buttons, through AppAuth and the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * The auth state read through a new store over the app's preferences file; null when none was
     * stored.
     */
    private fun session() = UserSessionStore(ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("nl.paxx.zcnvervoer.user", 0)).authState

    @Test
    fun logInStartsMain() {
        val activity = SignInFlow.intro()
        // The intro_skip button leads to log-in: the URL must ask for prompt=login with S256 PKCE
        // and must not carry redirectToAction.
        val url = SignInFlow.signIn(activity, R.string.intro_skip, mapOf("username" to "jan.jansen@example.nl", "password" to "welkom01"))
        assertTrue(url.contains("prompt=login") && url.contains("code_challenge_method=S256") && !url.contains("redirectToAction"))
        AppRun.waitUntil { AppRun.startedNext() }
        val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).peekNextStartedActivity()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertNotNull(session()!!.accessToken)
        // The signed-in user's id is read straight from the preferences file under the app's key.
        assertEquals("u-1001", ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("nl.paxx.zcnvervoer.user", 0).getString("nl.paxx.zcnvervoer.UserId", null))
    }

    @Test
    fun registerLeadsToAddService() {
        val activity = SignInFlow.intro()
        // The intro_next button leads to registration, marked in the URL by
        // redirectToAction=register; the new user must then exist at the backend.
        val url = SignInFlow.signIn(activity, R.string.intro_next, mapOf("first_name" to "Kees", "last_name" to "de Vries",
            "username" to "kees@example.nl", "password" to "geheim123"))
        assertTrue(url.contains("redirectToAction=register"))
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.addServiceFragment }
        assertTrue(AppRun.backend.users.values.any { it.get("user_name").asString == "kees@example.nl" })
        AppRun.screenshot(activity, "register")
    }

    @Test
    fun refusedSignInShowsErrorAndStaysOnIntro() {
        val activity = SignInFlow.intro()
        // The cancel field makes the sign-in come back refused.
        SignInFlow.signIn(activity, R.string.intro_skip, mapOf("cancel" to "1"))
        AppRun.settle(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        assertTrue(AppRun.texts(activity).isNotEmpty())
        // the sentence shows once, as the message under the dialog's own title
        val sentence = activity.getString(R.string.text_error_default)
        // Counts the shown TextViews in the dialog holding the default error sentence; exactly one
        // may show it.
        assertEquals(1, AppRun.views(dialog.window!!.decorView).count { it is android.widget.TextView && it.isShown && it.text.toString() == sentence })
        AppRun.screenshot(dialog.window!!.decorView, "sign-in-cancelled")
        assertEquals(R.id.introFragment, activity.findNavController().currentDestination?.id)
        // No activity was started and no access token was stored, so the app stays signed out on
        // the intro.
        assertTrue(!AppRun.startedNext())
        assertNull(session()!!.accessToken)
    }
}
