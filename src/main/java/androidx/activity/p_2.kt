/*
 * Static helpers under one holder: navigation lookups, flow collection, Gson serialization, date
 * formatting and calendar arithmetic. NavRef and GraphRef wrap a NavController and its graph, and
 * t builds a NavRef from a fragment. Every date helper works on a fresh Calendar or
 * SimpleDateFormat in the default time zone and locale, so the input Date is left unchanged.
 */
package androidx.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import app.network.serialization.IsoDateTypeAdapter
import app.view.util.formatIsoTimestamp
import com.google.gson.GsonBuilder
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import nl.paxx.zcnvervoer.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Static helpers that the call sites reach under one holder: navigation lookups, flow operators,
 * Hilt's state check, and the app's own date formatting and date arithmetic.
 */
object p_2 {

    /** Navigation of a fragment, under the short names its callers use. */
    class NavRef(val controller: NavController) {
        /**
         * Each pair of names (n and navigate, o and navigateUp, p and popBackStack) calls the same
         * NavController method.
         */
        fun n(directions: NavDirections) = controller.navigate(directions)
        fun navigate(directions: NavDirections) = controller.navigate(directions)
        fun o(): Boolean = controller.navigateUp()
        fun navigateUp(): Boolean = controller.navigateUp()
        fun l(resId: Int, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) =
            controller.navigate(resId, args, navOptions, extras)
        /**
         * Returns false when the destination is not on the back stack.
         */
        fun p(destinationId: Int, inclusive: Boolean): Boolean = controller.popBackStack(destinationId, inclusive)
        fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean =
            controller.popBackStack(destinationId, inclusive)
        /**
         * NavController throws IllegalArgumentException when no entry for the destination is on
         * the back stack.
         */
        fun f(destinationId: Int): NavBackStackEntry = controller.getBackStackEntry(destinationId)
        fun i(): GraphRef = GraphRef(controller.graph)
    }

    /** A navigation graph; [p] finds one of its destinations. */
    class GraphRef(val graph: NavGraph) {
        /**
         * Null when the graph has no node with this id.
         */
        fun p(resId: Int, searchParents: Boolean): NavDestination? = graph.findNode(resId)
    }

    @JvmStatic
    fun t(fragment: Fragment): NavRef = NavRef(NavHostFragment.findNavController(fragment))

    /**
     * Throws if the container holds no NavHostFragment.
     */
    @JvmStatic
    fun s(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.auth_fragments_container) as NavHostFragment).navController

    @JvmStatic
    fun j(expression: Boolean, message: String) = Preconditions.checkState(expression, message)

    suspend fun <T> l(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    suspend fun k(flow: Flow<*>) = flow.collect()

    /**
     * Runs first() as a coroutine on the caller's continuation. It returns COROUTINE_SUSPENDED if
     * the flow suspends, and otherwise the first value. An empty flow makes first() throw
     * NoSuchElementException.
     */
    @Suppress("UNCHECKED_CAST")
    fun u(flow: Flow<*>, continuation: Continuation<Any?>): Any? {
        val first: suspend () -> Any? = { flow.first() }
        return first.startCoroutineUninterceptedOrReturn(continuation)
    }

    @JvmStatic
    fun <T> v(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    /**
     * The failed Result comes back boxed as Any, for callers that hand it on as a result value.
     */
    @JvmStatic
    fun n(exception: Throwable): Any = Result.failure<Any?>(exception)

    /**
     * A new Gson is built on each call. It writes only the fields marked with Expose, and it
     * writes dates through IsoDateTypeAdapter.
     */
    @JvmStatic
    fun z(entity: Any): String = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .registerTypeAdapter(Date::class.java, IsoDateTypeAdapter())
        .create()
        .toJson(entity)

    // Day format, e.g. 05-03-1980
    @JvmStatic
    fun G(date: Date): String = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date)

    /**
     * 24-hour clock, e.g. 14:05.
     */
    @JvmStatic
    fun N(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    // Long date text, e.g. 12 april 2024
    @JvmStatic
    fun y(date: Date): String = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date)

    // API date, date part only
    @JvmStatic
    fun x(date: Date): String = date.formatIsoTimestamp(false)

    /**
     * The flag chooses between the date part alone and the full timestamp.
     */
    @JvmStatic
    fun w(date: Date, fullTimestamp: Boolean): String = date.formatIsoTimestamp(fullTimestamp)

    /**
     * Minutes carry into hours and days, e.g. 23:45 plus 30 gives 00:15 on the next day.
     */
    @JvmStatic
    fun g(date: Date, minutes: Int): Date = add(date, Calendar.MINUTE, minutes)

    /**
     * The DAY_OF_YEAR addition carries into the year, e.g. 31-12-2023 plus 1 gives 01-01-2024.
     */
    @JvmStatic
    fun f(date: Date, days: Int): Date = add(date, Calendar.DAY_OF_YEAR, days)

    @JvmStatic
    fun L(date: Date, days: Int): Date = add(date, Calendar.DAY_OF_YEAR, -days)

    /**
     * Gives midnight at the start of the date's day.
     */
    @JvmStatic
    fun I(date: Date): Date = Calendar.getInstance().apply {
        // The time is set first so that the fields below change that day and not the current one.
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * Gives 23:59:59.999, the last millisecond of the date's day.
     */
    @JvmStatic
    fun p(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time

    private fun add(date: Date, field: Int, amount: Int): Date = Calendar.getInstance().apply {
        // Without this line the amount would be added to the current time.
        time = date
        add(field, amount)
    }.time
}
