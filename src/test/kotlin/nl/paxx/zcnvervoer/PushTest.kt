/*
 * Hands PaxxFirebaseMessagingService a message or a new token under Robolectric and checks the
 * notification it posts, its tap intent, and the token registration at the backend. receive builds
 * a RemoteMessage from a Bundle of extras shaped as the messaging library delivers them and
 * returns the only notification posted. tapTarget reads the last intent saved in that
 * notification's PendingIntent. The "type" extra selects the channel and target: "1" posts to the
 * news channel with the article id, and "4" posts to the trips channel opening home.
 */
package nl.paxx.zcnvervoer

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.symelix.achmea.framework.notifications.PaxxFirebaseMessagingService
import com.symelix.achmea.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J33: the messaging service posts news and trip notifications and registers a new token at the backend. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Hands the service a message as the messaging library does: a RemoteMessage over the delivered extras. */
    private fun receive(vararg data: Pair<String, String>): android.app.Notification {
        AppRun.useStandIns()
        // Firebase's init provider is set up before the service is created, as the platform would
        // do at start.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
        val service = Robolectric.setupService(PaxxFirebaseMessagingService::class.java)
        val extras = Bundle()
        // google.message_id and gcm.n.title are keys the messaging library reads from delivered
        // extras; the given pairs are added as plain data keys.
        extras.putString("google.message_id", "m-1")
        extras.putString("gcm.n.title", "ZCN")
        data.forEach { (k, v) -> extras.putString(k, v) }
        service.onMessageReceived(RemoteMessage(extras))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails when no notification or more than one was posted, so each test sends
        // exactly one message.
        return shadowOf(manager).allNotifications.single()
    }

    /**
     * The shadow of the content PendingIntent keeps the intents it was built from; the last one is
     * the activity the tap opens.
     */
    private fun tapTarget(notification: android.app.Notification): android.content.Intent =
        shadowOf(notification.contentIntent).savedIntents.last()

    @Test
    fun newsMessageOpensTheArticle() {
        val notification = receive("type" to "1", "article_id" to "n-2")
        assertEquals("news_channel_id", notification.channelId)
        val tap = tapTarget(notification)
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // KEY_DEEP_LINK_IDS holds the deep link's destination path, whose last id is the screen
        // opened; the news item id travels in KEY_DEEP_LINK_EXTRAS.
        assertEquals(R.id.newsFragment, tap.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)!!.last())
        val args = tap.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS)!!
        assertEquals("n-2", args.getString("newsItemId"))
    }

    @Test
    fun tripMessageOpensHome() {
        val notification = receive("type" to "4")
        assertEquals("trips_channel_id", notification.channelId)
        val tap = tapTarget(notification)
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // home_screen is main_graph's start destination: the deep link names the graph, which opens on it.
        assertEquals(R.id.main_graph, tap.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)!!.last())
    }

    @Test
    fun newTokenIsRegisteredAtTheBackend() {
        // The app is launched and its first activity awaited so a signed-in user is known before
        // the service sends the token.
        AppRun.storeSession("u-1001")
        AppRun.launch()
        AppRun.waitUntil { AppRun.startedNext() }
        val service = Robolectric.setupService(PaxxFirebaseMessagingService::class.java)
        service.onNewToken("fcm-token-1")
        // received is read under the backend's monitor, since the app's network thread adds to it
        // while the test polls.
        AppRun.waitUntil { synchronized(AppRun.backend) { AppRun.backend.received.any { it.get("kind")?.asString == "token" } } }
        // Takes the last token entry, so an earlier token message in the same run cannot match.
        val sent = synchronized(AppRun.backend) { AppRun.backend.received.last { it.get("kind").asString == "token" } }
        assertEquals("u-1001", sent.get("user").asString)
        assertEquals("fcm-token-1", sent.get("token").asString)
    }
}
