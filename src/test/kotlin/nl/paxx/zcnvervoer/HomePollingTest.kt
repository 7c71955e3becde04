package nl.paxx.zcnvervoer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.symelix.achmea.presentation.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Home polls the ongoing trips every ONGOING_TRIP_POLL_INTERVAL while it is started, and not while stopped. */
@RunWith(RobolectricTestRunner::class)
class HomePollingTest {

    @Test
    fun pollsOnlyWhileStarted() {
        AppRun.storeSession("u-1001")
        AppRun.launch()
        AppRun.waitUntil { AppRun.startedNext() }
        val intent: Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = controller.get()
        AppRun.waitUntil { card(main, R.id.map_card) != null }
        val trip = trip("T-5004")
        val status = field(trip, "status")
        val seeded = status.get(trip)
        try {
            // stopped: the ongoing trip is cancelled on the stand-in, and no poll takes the card away
            controller.pause().stop()
            AppRun.settle(500)
            status.set(trip, "Cancelled")
            poll(); poll()
            AppRun.settle(500)
            assertNotNull(main.findViewById<View>(R.id.map_card))
            // started again: the start's refresh takes it away, then the polling brings it back
            controller.start().resume()
            AppRun.waitUntil { card(main, R.id.map_card) == null }
            status.set(trip, seeded)
            // the ticker keeps its period by the wall clock: a tick may take more than one interval of the looper
            AppRun.waitUntil { poll(); card(main, R.id.map_card) != null }
        } finally {
            status.set(trip, seeded)
        }
    }

    private fun poll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(config.BuildConfig.ONGOING_TRIP_POLL_INTERVAL))
    }

    private fun card(main: Activity, id: Int): View? = main.findViewById<View>(id)?.takeIf { it.isShown }

    @Suppress("UNCHECKED_CAST")
    private fun trip(id: String): Any = (AppRun.backend.trips as Map<String, Any>)[id]!!

    private fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }
}
