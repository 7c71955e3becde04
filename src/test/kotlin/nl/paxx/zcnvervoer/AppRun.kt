package nl.paxx.zcnvervoer

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.storage.UserSessionStore
import com.symelix.achmea.presentation.auth.AuthActivity
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.Backend
import stubs.SignIn
import java.io.File
import java.io.FileOutputStream

/** Runs the app the way it starts, against the stand-ins on 127.0.0.1; shared by the tests and the start command. */
object AppRun {
    private val started: Backend by lazy { Backend.start(0) }
    private var application: Context? = null

    /** The backend stand-in; each test (Robolectric makes a new application for it) finds it as the seed has it. */
    val backend: Backend
        get() {
            val current = ApplicationProvider.getApplicationContext<Context>()
            if (current !== application) {
                application = current
                started.reset()
            }
            return started
        }
    val signIn: SignIn by lazy { SignIn.start(backend, 0) }

    /** The settings the app reads in place of its literal hosts. */
    fun useStandIns() {
        System.setProperty("zcn.api.main", backend.mainUrl())
        System.setProperty("zcn.api.trips", backend.tripsUrl())
        System.setProperty("zcn.login", signIn.origin())
    }

    /** Stores a signed-in session for the user as the app's own store writes it (tokens from the stand-ins). */
    fun storeSession(userId: String) {
        val config = AuthorizationServiceConfiguration(
            android.net.Uri.parse(signIn.origin() + "/connect/authorize"),
            android.net.Uri.parse(signIn.origin() + "/connect/token"), null,
            android.net.Uri.parse(signIn.origin() + "/connect/endsession"))
        val request = AuthorizationRequest.Builder(config, "YOUR_CLIENT_ID", "code",
            android.net.Uri.parse(SignIn.REDIRECT_URI)).build()
        val authorization = AuthorizationResponse.Builder(request).setAuthorizationCode("stored").build()
        val refresh = "rt-test-$userId"
        signIn.refreshTokens[refresh] = userId
        val token = TokenResponse.Builder(authorization.createTokenExchangeRequest())
            .setTokenType("Bearer").setAccessToken(backend.issueToken(userId)).setRefreshToken(refresh).build()
        val context = ApplicationProvider.getApplicationContext<Context>()
        UserSessionStore(context.getSharedPreferences("nl.paxx.zcnvervoer.user", 0))
            .saveAuthState(AuthState(authorization, token, null))
    }

    /**
     * Starts the launcher activity; the application (AchmeaApplication) is created by Robolectric from the manifest.
     * Robolectric runs no content provider by itself: the platform's part, starting Firebase's init provider that the
     * manifest declares, is played here.
     */
    fun launch(): Activity {
        useStandIns()
        // Material's SnackbarManager is static, but Robolectric's looper reset drops its timeouts: a snackbar of the test
        // before would stay current, and the next one, only weakly held while it waits, could be lost. A new manager a run.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
        return Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    }

    /** A signed-in start: the user's session stored, the launcher run, and the main screen it goes on to. */
    fun openMain(userId: String = "u-1001"): com.symelix.achmea.presentation.main.MainActivity {
        storeSession(userId)
        launch()
        waitUntil { startedNext() }
        val main = followStarted() as com.symelix.achmea.presentation.main.MainActivity
        settle()
        return main
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(25)
        }
    }

    /** Whether the app has started another activity that the run hasn't followed yet. */
    fun startedNext(): Boolean =
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).peekNextStartedActivity() != null

    /** Runs the block with the default time zone set to the zone (the app and the stand-in both read it), then puts it back. */
    fun inZone(zone: String, block: () -> Unit) {
        val before = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(zone))
        try { block() } finally { java.util.TimeZone.setDefault(before) }
    }

    /** Lets the app finish what it started (network calls, animations) for a moment. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        waitUntil { System.currentTimeMillis() > end }
    }

    /** The activity the app started last, built and resumed as the platform would, or null. */
    fun followStarted(): Activity? {
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The view and all views under it, shown or not, in layout order. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The texts a person sees on the screen, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun screenshot(activity: Activity, name: String): File = screenshot(activity.window.decorView, name)

    /** One view as drawn: a card below the fold, or a dialog's decor view (dialogs have their own window). */
    fun screenshot(root: View, name: String): File {
        // state changes end as a person sees them after a moment (Robolectric runs no drawable animations)
        root.jumpDrawablesToCurrentState()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
