package nl.paxx.zcnvervoer

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.TripsBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J23: pages of 20, load more at the end, pull to refresh, and the window without trips. */
@RunWith(RobolectricTestRunner::class)
class TripsPagingTest {

    /** 22 weekly trips: 20 shown, the end loads 2 more; a pull at the top syncs and shows page 1 again as the stand-in has it. */
    @Test
    fun loadMoreThenPullToRefresh() {
        val a = Trips.open()
        Trips.pickPeriod(a, -160, -1)
        AppRun.waitUntil { Trips.ids(a).size == 20 }
        scrollToEnd(Trips.list(a))
        AppRun.waitUntil { Trips.ids(a).size == 22 }
        // the stand-in loses the first trip meanwhile
        synchronized(AppRun.backend) { (AppRun.backend.javaClass.getField("trips").get(AppRun.backend) as MutableMap<*, *>).remove("T-6022") }
        Trips.list(a).scrollToPosition(0)
        AppRun.settle(300)
        pullToRefresh(a)
        AppRun.waitUntil { Trips.ids(a).size == 20 && Trips.ids(a).first() == "T-6021" }
        AppRun.waitUntil { !a.findViewById<SwipeRefreshLayout>(R.id.srlTripsList).isRefreshing }
        scrollToEnd(Trips.list(a))
        AppRun.waitUntil { Trips.ids(a).size == 21 }
    }

    /** A window without trips shows the empty card and no rows; today's window, with trips, doesn't show it. */
    @Test
    fun emptyWindowShowsTheEmptyCard() {
        val a = Trips.open()
        assertEquals(android.view.View.GONE, binding(a).tripCard.visibility)
        Trips.pickPeriod(a, 10, 20)
        AppRun.waitUntil { Trips.ids(a).isEmpty() && binding(a).tripCard.isShown }
        assertTrue(Trips.list(a).childCount == 0)
        AppRun.screenshot(a, "trips_empty_window")
    }

    private fun binding(a: androidx.fragment.app.FragmentActivity) =
        DataBindingUtil.findBinding<TripsBindingImpl>(Trips.hostChild(a)!!.requireView())!!

    private fun scrollToEnd(list: RecyclerView) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        list.scrollBy(0, 2000)
        AppRun.settle(300)
    }

    /** The finger's pull; then the end of the spinner's move into place, which starts the refresh (no frames draw here). */
    private fun pullToRefresh(a: android.app.Activity) {
        Trips.pull(a)
        val layout = a.findViewById<SwipeRefreshLayout>(R.id.srlTripsList)
        assertTrue(layout.isRefreshing)
        // the spinner (the layout's child besides the list) ends its move to the refreshing position
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.single { it !is RecyclerView }
        android.view.View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
