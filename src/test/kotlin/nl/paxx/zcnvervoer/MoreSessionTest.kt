/*
 * Drives the app under Robolectric through the profile screens reached from MainActivity and
 * through logging out, checking what the screens show and what reached AppRun's backend. A test
 * reaches AboutActivity either from MainActivity's toolbar item or by building it directly after a
 * stored sign-in. It then moves between screens by clicking texts found in a walk of the view
 * tree. Each click comes after tick, which moves the main looper on so the app's click debounce
 * does not drop it. The logout test first sets up a browser package, an id token in the stored
 * session and a push token in the messaging library's store. It then plays the end-session round
 * trip through AuthorizationManagementActivity by hand before checking that the session is gone.
 */
package nl.paxx.zcnvervoer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.MoreBindingImpl
import app.databinding.ProfileEditBinding
import app.storage.UserSessionStore
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.symelix.achmea.presentation.about.AboutActivity
import com.symelix.achmea.presentation.about.profile.PaxxProfileFragment
import com.symelix.achmea.presentation.auth.AuthActivity
import com.symelix.achmea.presentation.main.MainActivity
import com.symelix.achmea.presentation.main.more.MoreFragment
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.util.Base64

/** J31 the profile screens and J32 log out, from MainActivity as a signed-in person sees it. */
@RunWith(RobolectricTestRunner::class)
class MoreSessionTest {
    /**
     * A getter rather than a stored value, so each use fetches the Application of the current
     * Robolectric run.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun openMain(): MainActivity = AppRun.openMain()

    /** From MainActivity's toolbar item, or (for the form's own checks) built directly once signed in. */
    private fun openAbout(fromMain: Boolean = true): AboutActivity {
        // Both branches end with AboutActivity created and settled. The direct branch still
        // launches the app and waits for its first activity start, so the stored session has been
        // read before AboutActivity is built.
        val about = if (fromMain) {
            val main = openMain()
            shadowOf(main).clickMenuItem(R.id.user_profile_menu)
            // Polls until the menu click has queued an activity start; followStarted turns that
            // intent into the activity, and the cast fails if the item opened anything other than
            // AboutActivity.
            AppRun.waitUntil { AppRun.startedNext() }
            AppRun.followStarted() as AboutActivity
        } else {
            AppRun.storeSession("u-1001")
            AppRun.launch()
            AppRun.waitUntil { AppRun.startedNext() }
            // setup() runs create, start and resume, so the fc_about container and its
            // NavHostFragment exist when the helpers below look them up.
            Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        }
        AppRun.settle()
        return about
    }

    /**
     * The id of the destination the about graph shows now, or null before it has one; tests poll
     * it after a click.
     */
    private fun aboutDestination(about: AboutActivity) =
        (about.supportFragmentManager.findFragmentById(R.id.fc_about) as NavHostFragment).navController.currentDestination?.id

    private fun profileBinding(about: AboutActivity): ProfileEditBinding {
        val host = about.supportFragmentManager.findFragmentById(R.id.fc_about) as NavHostFragment
        // The primary navigation fragment is the one on screen, so these casts hold only once
        // aboutDestination reports fragment_paxx_profile.
        return (host.childFragmentManager.primaryNavigationFragment as PaxxProfileFragment).binding as ProfileEditBinding
    }

    /**
     * The user's "paxx" object as the backend holds it at this moment; the !! fails if the backend
     * has no user u-1001.
     */
    private fun paxx() = AppRun.backend.users["u-1001"]!!.getAsJsonObject("paxx")

    @Test
    fun aboutEditsTheContactDetails() {
        val about = openAbout(fromMain = false)
        println("TEXTS: " + AppRun.texts(about))
        // The collected texts are the assertion message, so a failure shows what the screen held.
        assertTrue(AppRun.texts(about).toString(), AppRun.texts(about).any { it.contains("Jansen") })
        AppRun.screenshot(about, "about")
        // primary row: the contact details
        tick()
        // findText matches only a shown TextView whose text equals the string exactly, case
        // included; the !! fails when the row is not on screen.
        findText(about, about.getString(R.string.title_contact_details))!!.performClick()
        AppRun.waitUntil { aboutDestination(about) == R.id.fragment_paxx_profile }
        // Gives the form time to bind the stored values before its bindings are read.
        AppRun.settle(300)
        val form = profileBinding(about)
        // each field says what it is; no other field shows
        val hints = listOf(form.firstNameInput, form.lastNameInput, form.emailInput, form.phoneInput)
            .map { (it.parent.parent as com.google.android.material.textfield.TextInputLayout).hint.toString() }
        // Each hint is taken from the TextInputLayout two parents above its EditText, so this
        // rests on that nesting; the expected list's order is the order of the fields listed
        // above.
        assertEquals(listOf("Voornaam", "Achternaam", "E-mailadres", "Telefoonnummer"), hints)
        // Counts every shown EditText in the whole window, so any fifth visible field fails the
        // check.
        assertEquals(4, AppRun.views(about.window.decorView).count { it is android.widget.EditText && it.isShown })
        AppRun.screenshot(about, "about_contact")
        form.lastNameInput.setText("Janssen")
        form.emailInput.setText("jan@example.nl")
        AppRun.settle(300)
        // Leaving the screen is what sends the edits. The wait polls the backend until the new
        // last name arrives, and only then is the email checked.
        about.onBackPressedDispatcher.onBackPressed()
        AppRun.waitUntil { paxx().get("last_name").asString == "Janssen" }
        assertEquals("jan@example.nl", paxx().get("email").asString)
    }

    /** J31: the services row opens the list of the user's services (the crash of a bare view in its layout). */
    @Test
    fun servicesRowListsTheService() {
        val about = openAbout()
        tick()
        // tick sits just before the click so the debounce window from earlier clicks has passed.
        findText(about, about.getString(R.string.title_services))!!.performClick()
        AppRun.waitUntil { aboutDestination(about) == R.id.fragment_about_services }
        AppRun.settle(500)
        val texts = AppRun.texts(about)
        // containsAll needs the screen title, the service name and the user's full name at once;
        // the texts list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf(about.getString(R.string.title_services), "ZCN Vervoer", "Jan Jansen")))
        AppRun.screenshot(about, "about_services")
    }

    @Test
    fun logoutEndsTheSessionAndShowsTheIntro() {
        // Must come before the logout click, because AppAuth needs an installed browser to open
        // the end-session page in.
        installBrowser()
        val main = openMain()
        // Both helpers rewrite stored state after MainActivity is open but before the logout click
        // reads it.
        withIdToken("u-1001")
        deviceHasMessagingToken("fcm-token-9")
        main.findViewById<View>(R.id.bottom_navigation).findViewById<View>(R.id.more).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_fragments_container) as NavHostFragment
        // The bottom-navigation click only queues the fragment transaction, so this polls until
        // the More screen is the primary navigation fragment.
        AppRun.waitUntil { host.childFragmentManager.primaryNavigationFragment is MoreFragment }
        val more = host.childFragmentManager.primaryNavigationFragment as MoreFragment
        tick()
        (more.binding as MoreBindingImpl).subtitleView2.performClick()
        // the device's push token is unregistered at the backend
        AppRun.waitUntil { synchronized(AppRun.backend) { AppRun.backend.received.any { it.get("kind")?.asString == "token" && it.toString().contains("fcm-token-9") && it.toString().contains("Unregister") } } }
        // After unregistering the push token, logout starts AppAuth's management activity, which
        // is taken next as the request.
        AppRun.waitUntil { AppRun.startedNext() }
        val request = shadowOf(app).nextStartedActivity
        assertEquals(AuthorizationManagementActivity::class.java.name, request.component!!.className)
        // Setting up the management activity with the request makes it start the browser intent,
        // whose data is the end-session URL read next.
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request).setup()
        val endSession = shadowOf(app).nextStartedActivity.data.toString()
        // Redirects are not followed, so the 302 and its Location header can be read and handed
        // back as a browser would.
        val back = (URL(endSession).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        assertEquals(302, back.responseCode)
        // The pause, newIntent and resume steps mirror the browser returning to the app: the
        // response intent arrives while paused, and resume processes it and sets a result.
        management.pause()
        management.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(main, Uri.parse(back.getHeaderField("Location"))))
        management.resume()
        // Delivers the management activity's result to MainActivity as if it had finished, which
        // sets off the app's handling of the logout.
        shadowOf(main).receiveResult(request, shadowOf(management.get()).resultCode, shadowOf(management.get()).resultIntent)
        AppRun.waitUntil { AppRun.startedNext() }
        val auth = AppRun.followStarted() as AuthActivity
        AppRun.settle()
        // After logout the backend has no token mapping to u-1001, the stored auth state is null,
        // and AuthActivity opens on the intro.
        assertFalse(AppRun.backend.tokens.containsValue("u-1001"))
        assertNull(store().authState)
        assertEquals(R.id.introFragment, auth.findNavController().currentDestination?.id)
        AppRun.screenshot(auth, "logout")
    }

    /**
     * The push token as the messaging library keeps it once the device has one (its own store, read by
     * FirebaseMessaging.getToken); here no Play services hand one out.
     */
    private fun deviceHasMessagingToken(token: String) {
        // The token store is reached by reflection on non-public members of FirebaseMessaging and
        // Metadata, so these lookups fail with an exception if the library renames them.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, app)
        val metadata = Class.forName("com.google.firebase.messaging.Metadata")
        // The sender id and the app version code come from the library's own Metadata. They are
        // passed to saveToken together with the token.
        val sender = metadata.getDeclaredMethod("getDefaultSenderId", FirebaseApp::class.java)
            .apply { isAccessible = true }.invoke(null, FirebaseApp.getInstance())
        val version = metadata.getDeclaredMethod("getAppVersionCode").apply { isAccessible = true }
            .invoke(metadata.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }.newInstance(app))
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", sender, token, version)
    }

    /**
     * A new store over the same preferences file on each call, so every read sees what the app
     * last wrote; mode 0 is Context.MODE_PRIVATE.
     */
    private fun store() = UserSessionStore(app.getSharedPreferences("nl.paxx.zcnvervoer.user", 0))

    /** The stored session with an id token, as a sign-in leaves it (the stand-in reads only its "sub"). */
    private fun withIdToken(userId: String) {
        // Needs a stored session with both an authorization response and a token response; each !!
        // fails otherwise.
        val state = store().authState!!
        val b64 = Base64.getUrlEncoder().withoutPadding()
        // An unsigned JWT with a header naming alg none, a payload holding only sub, and a literal
        // third segment, each part base64url-encoded without padding.
        val idToken = b64.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." +
            b64.encodeToString("{\"sub\":\"$userId\"}".toByteArray()) + ".x"
        val last = state.lastTokenResponse!!
        // Copies the request, access token and refresh token from the last response, so the id
        // token is the only change.
        val token = TokenResponse.Builder(last.request).setTokenType("Bearer").setAccessToken(last.accessToken)
            .setRefreshToken(last.refreshToken).setIdToken(idToken).build()
        // Saved as a fresh AuthState built from the old authorization response and the rebuilt
        // token response, with no exception.
        store().saveAuthState(AuthState(state.lastAuthorizationResponse!!, token, null))
    }

    /** A browser package for AppAuth to pick. */
    private fun installBrowser() {
        // Registers a package with an activity that handles VIEW intents for http and https in the
        // BROWSABLE and DEFAULT categories, the kind of activity AppAuth looks for.
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.example.browser"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0102030405"))
        })
        val component = ComponentName("com.example.browser", "com.example.browser.Main")
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** Moves the looper clock on, as the time between a person's taps does (clicks are debounced). */
    private fun tick() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

    /**
     * Depth-first search for a TextView whose text equals the given text ignoring case, whether
     * shown or not; the first match in child order is returned.
     */
    private fun findIn(root: View, text: String): View? {
        if (root is android.widget.TextView && root.text.toString().equals(text, ignoreCase = true)) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findIn(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun findText(activity: android.app.Activity, text: String): View? {
        fun walk(v: View): View? {
            // Only views that are shown, compared case-sensitively; the walk starts at the decor
            // view and returns the first match depth-first.
            if (v is android.widget.TextView && v.isShown && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(activity.window.decorView)
    }
}
