/*
 * Collects standalone helpers: dialog builders for activities, keyboard hiding,
 * navigation-controller and map camera lookups, argument checks, duration and byte-string
 * formatting, a segment binary search, and copying ride configurations or sessions into Ride
 * objects. Shared state is limited to a few mutable fields. cameraFactory is read by
 * newLatLngZoom. The viewFlagsField and viewFlagsFetched pair is filled by setTransitionVisibility
 * on its first call and reused on every later call. The show* methods forward to the matching
 * AppCompatActivity extensions and return their builder unchanged.
 */
package app.view.util

import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import dialogs.ConfirmCallbackClickListener
import dialogs.DismissClickListener
import dialogs.NullableCallbackClickListener
import dialogs.OptionalCallbackClickListener
import app.rides.Ride
import app.rides.RideConfig
import app.rides.RideSession
import c1.f0_2
import c1.g0_2
import com.google.android.gms.internal.measurement.da_2
import com.google.android.gms.internal.measurement.k6_2
import com.google.android.gms.maps.model.LatLng
import java.io.Closeable
import java.lang.reflect.Array as ReflectArray
import java.lang.reflect.Field
import java.util.TreeSet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.t_2
import nl.paxx.zcnvervoer.R
import v4.d2_2
import v4.f2_2
import v7.j_2

object UiUtils : d2_2, j_2 {
    /**
     * When non-null, newLatLngZoom builds camera updates through this instead of
     * CameraUpdateFactory.
     */
    @JvmField
    var cameraFactory: r4.a_2? = null

    @JvmField
    var viewFlagsThread: Thread? = null

    // The main thread, cached by MainThreadListeners on its first check.
    @JvmField
    var mainThread: Thread? = null

    /**
     * Cached reflective handle to View's flags field. It stays null if the lookup failed, and
     * setTransitionVisibility then does nothing.
     */
    @JvmField
    var viewFlagsField: Field? = null

    /**
     * Set after the first lookup attempt, whether or not it succeeded, so reflection is tried only
     * once.
     */
    @JvmField
    var viewFlagsFetched = false

    @JvmField
    val NO_DECISION = t_2("NO_DECISION")

    @JvmField
    val RETRY_ATOMIC = t_2("RETRY_ATOMIC")

    fun buildSharedElementMap(vararg pairs: Pair<View, String>): FragmentNavigator.Extras {
        // Duplicate views keep the name from the last pair that names them.
        val map = mutableMapOf<View, String>()
        pairs.forEach { (view, name) ->
            map[view] = name
        }
        return FragmentNavigator.Extras.Builder().addSharedElements(map).build()
    }

    fun logTask(task: zc.a_2, queue: zc.c_2, message: String) {
        val logger = zc.d.i
        // The message is left-justified and padded to 22 characters, so the task text lines up
        // across log lines.
        logger.fine(queue.f + " " + String.format("%-22s", message) + ": " + task.c)
    }

    fun <T> StringBuilder.appendElement(element: T, transform: ((T) -> CharSequence)?) {
        // Order matters: a transform always wins. Null and CharSequence go through the
        // CharSequence overload, so null appends "null". A Char is appended as a character rather
        // than its numeric code.
        when {
            transform != null -> append(transform(element))
            element == null || element is CharSequence -> append(element as CharSequence?)
            element is Char -> append(element)
            else -> append(element.toString())
        }
    }

    fun checkArgument(message: String?, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message)
    }

    /**
     * Zero passes; only negative receivers throw.
     */
    fun Int.checkNonNegative() {
        if (this < 0) throw IllegalArgumentException()
    }

    fun checkNotNull(value: Any?, message: String?) {
        if (value == null) throw NullPointerException(message)
    }

    /**
     * Closes the receiver; a failure while closing is attached to [cause] when there is one.
     */
    fun Closeable?.closeFinally(cause: Throwable?) {
        // A null receiver is a no-op. With no cause, an exception from close() propagates. With a
        // cause, it is attached as suppressed so the original failure is not masked.
        when {
            this == null -> {}
            cause == null -> close()
            else -> try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    fun AppCompatActivity.createConfirmDialog(
        titleRes: Int? = null,
        title: String? = null,
        messageRes: Int? = null,
        message: String? = null,
        positiveCallback: () -> Unit,
        negativeCallback: (() -> Unit)? = null
    ): o5.b_2 {
        val builder = o5.b_2(this, 0)
        val params = builder.a
        params.k = false
        // A resource ID takes precedence over the plain string; if neither is given, the title
        // stays null. The message follows the same rule.
        if (titleRes != null) {
            params.d = params.a.getText(titleRes)
        } else {
            params.d = title
        }
        if (messageRes != null) {
            params.f = params.a.getText(messageRes)
        } else {
            params.f = message
        }
        builder.d(R.string.text_yes, ConfirmCallbackClickListener(positiveCallback))
        builder.c(R.string.text_no, NullableCallbackClickListener(negativeCallback))
        // Returns the builder, so the caller decides when to build or show the dialog.
        return builder
    }

    fun AppCompatActivity.createErrorDialog(message: String): o5.b_2 {
        val builder = o5.b_2(this, 0)
        val params = builder.a
        params.k = false
        params.d = params.a.getText(R.string.text_error)
        builder.a.f = message
        builder.d(R.string.text_ok, DismissClickListener())
        return builder
    }

    fun AppCompatActivity.createInfoDialog(message: String, callback: (() -> Unit)?): o5.b_2 {
        val builder = o5.b_2(this, 0)
        val params = builder.a
        params.k = false
        params.d = params.a.getText(R.string.text_info)
        builder.a.f = message
        builder.d(R.string.text_ok, OptionalCallbackClickListener(callback))
        return builder
    }

    fun showConfirmDialog(
        activity: AppCompatActivity,
        titleRes: Int?,
        title: String?,
        messageRes: Int?,
        message: String?,
        positiveCallback: () -> Unit,
        negativeCallback: (() -> Unit)?
    ): o5.b_2 = activity.createConfirmDialog(titleRes, title, messageRes, message, positiveCallback, negativeCallback)

    /**
     * Forwards to createErrorDialog and returns its builder.
     */
    fun showErrorDialog(activity: AppCompatActivity, message: String): o5.b_2 = activity.createErrorDialog(message)

    fun showInfoDialog(activity: AppCompatActivity, message: String, callback: (() -> Unit)?): o5.b_2 =
        activity.createInfoDialog(message, callback)

    @JvmName("hideKeyboardOf")
    fun hideKeyboard(activity: AppCompatActivity, view: View?) = activity.hideKeyboard(view)

    fun findNavController(v: View): c1.m_2 {
        // Walks up from the view through its parents and takes the first controller found.
        val navController = generateSequence(v, f0_2.t)
            .mapNotNull(g0_2.t)
            .firstOrNull() as c1.m_2?
        return navController ?: throw IllegalStateException("View $v does not have a NavController set")
    }

    /**
     * Formats a duration given in nanoseconds, right-aligned to six characters.
     */
    fun formatDuration(ns: Long): String {
        val text = when {
            // Negative values subtract half a unit and positive ones add half, so rounding is half
            // away from zero. For example, 1_500_000 ns becomes (1_500_000 + 500_000) / 1_000_000
            // = 2, giving "  2 ms". The thresholds sit at 999.5 units, so values that would round
            // up to 1000 move to the next unit.
            ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
            ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
            ns <= 0 -> "${(ns - 500) / 1000} \u00b5s"
            ns < 999_500 -> "${(ns + 500) / 1000} \u00b5s"
            ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
            else -> "${(ns + 500_000_000) / 1_000_000_000} s "
        }
        // The trailing space after "s" keeps every unit two characters wide before padding.
        return String.format("%6s", text)
    }

    fun wrapArray(array: Any): ArrayWrapper {
        // Array.getLength throws IllegalArgumentException when the argument is not an array.
        val length = ReflectArray.getLength(array)
        return ArrayWrapper(array.javaClass, length, array)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrCreateCancellableContinuation(delegate: Continuation<T>): nc.j_2<T> {
        if (delegate !is kotlinx.coroutines.internal.f_2<*>) {
            // Delegates of any other type always get a new instance, created with mode 1.
            return nc.j_2(1, delegate)
        }
        // Reuses a claimed continuation only when its state can be reset.
        val reusable = (delegate as kotlinx.coroutines.internal.f_2<T>).j()
        if (reusable != null && reusable.y()) {
            return reusable
        }
        return nc.j_2(2, delegate)
    }

    fun AppCompatActivity.hideKeyboard(view: View?) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the focused view, then to a new unattached View, so the call never fails
        // for lack of a view.
        val target = view ?: currentFocus ?: View(this)
        manager.hideSoftInputFromWindow(target.windowToken, 0)
    }

    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate {
        try {
            return cameraFactory?.h0(latLng, zoom) ?: CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        } catch (e: RemoteException) {
            // Remote failures are rethrown wrapped in s4.m_2 rather than as the checked
            // RemoteException.
            throw s4.m_2(e)
        }
    }

    /**
     * Binary search over the segment directory for the segment holding byte [i].
     */
    fun findSegmentIndex(next: jd.w_2, i: Int): Int {
        // The first next.w.size entries of next.x must be sorted ascending. For example, with x =
        // [3, 7, 10] and i = 2, the value 3 is found at index 0. With i = 5, the value 6 is
        // missing and the loop ends with index 1.
        val matchValue = i + 1
        val directory = next.x
        var index = 0
        var hi = next.w.size - 1
        while (index <= hi) {
            val mid = (index + hi) ushr 1
            val segmentOffset_i = directory[mid]

            if (segmentOffset_i < matchValue) {
                index = mid + 1
            } else if (segmentOffset_i > matchValue) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        val notFound = -index - 1
        // notFound is always negative here, so the result is its inverse, which equals index: the
        // number of entries smaller than i + 1.
        return if (notFound < 0) notFound.inv() else notFound
    }

    /**
     * Arguments are positional and must match Ride's constructor order. A new ride starts with
     * status 0 and a null in the rate position.
     */
    fun copySettingsFromConfig(c: RideConfig) = Ride(
        0,
        c.sourceAddress,
        c.destinationAddress,
        c.departureDate,
        c.duration,
        c.companionsOption,
        c.wheelchairOption,
        c.accessibilitySettings,
        c.requestCall,
        c.phoneNumber,
        c.commentForTheDriver,
        c.fare, null, c.vehicleType
    )

    /**
     * Unlike the config copy, the session's status, startTime and rate carry over.
     */
    fun copySettingsFromSession(h: RideSession) = Ride(
        h.status,
        h.sourceAddress,
        h.destinationAddress,
        h.startTime,
        h.duration,
        h.companionsOption,
        h.wheelchairOption,
        h.accessibilitySettings,
        h.requestCall,
        h.phoneNumber,
        h.commentForTheDriver,
        h.fare,
        h.rate,
        h.vehicleType
    )

    fun createReceiverWrapper(
        receiver: q.i_2
    ): q.j_2 = q.j_2(receiver)

    fun escapeBytes(bytes: k6_2): String {
        // The capacity is only the starting size; escaped bytes can make the output longer.
        val builder = StringBuilder(bytes.h())
        var i = 0
        while (i < bytes.h()) {
            val b = bytes.d(i)
            when (b.toInt()) {
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else -> if (b >= 32 && b <= 126) {
                    builder.append(b.toInt().toChar())
                } else {
                    // Three-digit octal escape
                    builder.append('\\')
                    // The three digits take bits 7–6, 5–3 and 2–0. Byte -1 gives 3, 7, 7, so it
                    // becomes "\377".
                    builder.append((((b.toInt() ushr 6) and 3) + 48).toChar())
                    builder.append((((b.toInt() ushr 3) and 7) + 48).toChar())
                    builder.append(((b.toInt() and 7) + 48).toChar())
                }
            }
            i++
        }
        return builder.toString()
    }

    /**
     * False only for -128..-65 (0x80–0xBF), the range of UTF-8 continuation bytes.
     */
    fun isNotTrailingByte(b: Byte): Boolean = b > -65

    override fun a(): Any? {
        @Suppress("UNUSED_VARIABLE")
        val flags: List<*> = f2_2.a
        return da_2.t.a().s()
    }

    /**
     * Each call returns a new, empty TreeSet.
     */
    override fun f(): Any = TreeSet<Any>()

    fun setTransitionVisibility(view: View, visibility: Int) {
        // Not synchronized; concurrent first calls may both run the lookup, which only repeats the
        // same assignment.
        if (!viewFlagsFetched) {
            try {
                val declared = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = declared
                declared.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        val flagsField = viewFlagsField
        if (flagsField != null) {
            try {
                val flags = flagsField.getInt(view)
                // 0xc masks the visibility bits of the view flags
                flagsField.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
                // ignored
            }
        }
    }
}
