/*
 * Tests start-up routing with a stored sign-in, and the network layer behind the repositories
 * taken from the Hilt app component. They cover how server refusals and connection failures become
 * Result.GenericError and the app's messages, and how a 401 leads to a token refresh and retry.
 * Each test stores a session through AppRun first, and the network tests start Firebase's init
 * provider as the platform would. Repository calls run through firstOf on their own thread while
 * the test thread polls, because AppAuth answers the refresh on the main looper that the test
 * thread drives.
 */
package nl.paxx.zcnvervoer

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.insurance.AddServiceModel
import app.network.ErrorCode
import app.network.Result
import app.storage.UserSessionStore
import app.util.AppUtils
import com.symelix.achmea.presentation.auth.AuthActivity
import com.symelix.achmea.presentation.main.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicReference

/** J1 with a stored sign-in, and the network layer it rests on: error mapping and the token refresh on a 401. */
@RunWith(RobolectricTestRunner::class)
class NetSessionTest {
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    private fun store() = UserSessionStore(context.getSharedPreferences("nl.paxx.zcnvervoer.user", 0))
    /**
     * Casts the application to Hilt's generated component manager to reach AppComponent and its
     * providers without an injected test class.
     */
    private fun component() = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    /** The platform's part of a start without an activity: Firebase's init provider (its logs go to Crashlytics). */
    private fun startFirebase() {
        org.robolectric.Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
    }

    /** Collects the first result off the main thread (AppAuth answers the refresh on the main looper). */
    private fun <T> firstOf(call: suspend () -> Flow<Result<T>>): Result<T> {
        // Carries the result across threads; null means no result yet, so waitUntil keeps polling
        // until the flow's first element is set.
        val out = AtomicReference<Result<T>>()
        // runBlocking runs on a plain thread, leaving the test thread free to drive the main
        // looper in waitUntil, where AppAuth's refresh callback runs.
        Thread { runBlocking { out.set(call().first()) } }.start()
        AppRun.waitUntil { out.get() != null }
        return out.get()
    }

    @Test
    fun signedInUserWithServiceStartsMain() {
        AppRun.storeSession("u-1001")
        AppRun.launch()
        AppRun.waitUntil { AppRun.startedNext() }
        // The first activity the launch started must be MainActivity, and the store must then hold
        // the user id and the full name.
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("u-1001", store().getUserId())
        assertEquals("Jan Jansen", store().getFullName())
    }

    /** Without a service the stored session is dropped (splash -> intro); signed in again it leads to adding one. */
    @Test
    fun signedInUserWithoutServiceGoesToAddService() {
        AppRun.storeSession("u-1002")
        val activity = AppRun.launch() as AuthActivity
        // First the app must reach the intro and drop the session; then the session is stored
        // again and onAuthorizationResult is called as a finished sign-in would call it.
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.introFragment }
        AppRun.waitUntil { store().readAuthState() == null }
        AppRun.storeSession("u-1002")
        activity.onAuthorizationResult()
        AppRun.waitUntil { activity.findNavController().currentDestination?.id == R.id.addServiceFragment }
        assertEquals("u-1002", store().getUserId())
    }

    @Test
    fun errorsBecomeTheAppsMessages() {
        AppRun.useStandIns()
        startFirebase()
        AppRun.storeSession("u-1001")
        val users = component().userRepositoryProvider.get()
        val resources = component().resourceProviderProvider.get()

        // Signed in as u-1001 but asking for u-1002's profile; the backend's refusal maps to
        // ForbiddenError and the text_error_authorise message, and the cast fails on any other
        // result.
        val forbidden = firstOf { users.getUserProfile("u-1002", true) } as Result.GenericError
        assertEquals(ErrorCode.ApiError.ForbiddenError, forbidden.errorType)
        assertEquals(context.getString(R.string.text_error_authorise), AppUtils.getErrorMessage(forbidden, resources))

        // A five-digit number maps to InvalidRequestError; the message asserted is a literal
        // sentence, not a string resource.
        val invalid = firstOf { users.addService("u-1001", "zcn_vervoer", AddServiceModel("12345", "1950-04-12")) } as Result.GenericError
        assertEquals(ErrorCode.ApiError.InvalidRequestError, invalid.errorType)
        assertEquals("Het verzekerdennummer bestaat uit 9 cijfers", AppUtils.getErrorMessage(invalid, resources))
    }

    @Test
    fun networkFailureIsUnknownNetworkError() {
        startFirebase()
        AppRun.storeSession("u-1001")
        // Points the main API base URL at a local address on port 9, so the call made next fails
        // at the network level.
        System.setProperty("zcn.api.main", "http://127.0.0.1:9/api/v1/")
        val result = firstOf { component().userRepositoryProvider.get().getUser() } as Result.GenericError
        AppRun.useStandIns()
        // A failure with no server answer carries no errorType, and getErrorMessage turns it into
        // "Unknown network error".
        assertEquals(null, result.errorType)
        assertEquals("Unknown network error", AppUtils.getErrorMessage(result, component().resourceProviderProvider.get()))
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndRetried() {
        AppRun.useStandIns()
        startFirebase()
        AppRun.storeSession("u-1001")
        // Taking the stored access token out of the backend's token map makes the next call answer
        // 401 with it.
        val old = store().readAuthState()!!.accessToken!!
        AppRun.backend.tokens.remove(old)
        val result = firstOf { component().userRepositoryProvider.get().getUser() }
        assertTrue(result.toString(), result is Result.Success)
        // After the refresh the store holds a new access token, and the backend maps that token to
        // u-1001.
        val renewed = store().readAuthState()!!.accessToken!!
        assertNotEquals(old, renewed)
        assertEquals("u-1001", AppRun.backend.tokens[renewed])

        // a stored session without a refresh token: the 401 comes back as the app's error, and nothing is thrown
        val state = store().readAuthState()!!
        // Rebuilds the token response with only the renewed access token and no refresh token, so
        // after the 401 there is nothing to refresh with.
        val token = net.openid.appauth.TokenResponse.Builder(state.lastTokenResponse!!.request)
            .setTokenType("Bearer").setAccessToken(renewed).build()
        store().saveAuthState(net.openid.appauth.AuthState(state.lastAuthorizationResponse!!, token, null))
        AppRun.backend.tokens.remove(renewed)
        val thrown = AtomicReference<Throwable>()
        // The default handler catches exceptions thrown on any thread during the call; the finally
        // block lets pending work settle before restoring the old handler.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown.set(e) }
        val refused = try { firstOf { component().userRepositoryProvider.get().getUser() } } finally {
            AppRun.settle(500)
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertTrue(refused.toString(), refused is Result.GenericError)
        assertEquals(null, thrown.get())
    }
}
