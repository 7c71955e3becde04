/*
 * Companion helpers for several jobs: writing fields into a Parcel, converting collections to
 * arrays, picking error text for failed results, checking characters and byte prefixes, and
 * detecting instant apps. Variable-length parcel writers call beginObjectHeader, then write their
 * payload, then call endObjectHeader, which back-fills the payload length into the header;
 * fixed-size writers emit a header word and the value directly. Array and list writers wrap each
 * non-null element with writeNestedParcelable and write 0 for null ones. isInstantApp2 keeps its
 * cached answer in two companion fields, guarded by @Synchronized. The instance methods satisfy
 * four interfaces with small fixed implementations.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.p_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.activity.q_2
import androidx.fragment.app.o
import app.network.ApiResult
import app.util.NamedErrorCode as ErrorCode
import app.network.Result
import app.resources.ResourceProvider
import c4.PlatformChecks
import com.google.android.gms.internal.measurement.da_2
import dialogs.CollectFlowBlock
import app.functions.l_2
import h7.ClientSettingsProvider
import androidx.fragment.app.x
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.t_2
import kotlinx.coroutines.internal.i_2
import nc.z0_2
import net.openid.appauth.Preconditions
import nl.paxx.zcnvervoer.R
import v4.EmptyMapFactory
import v4.ScopeConstants
import v4.ValueLookup
import v7.ResourceMarker
import yb.f_2
import java.io.EOFException
import java.util.concurrent.CancellationException

//Class with utility functions

@Suppress("UNCHECKED_CAST")
class AppUtils: ClientSettingsProvider, ValueLookup, EmptyMapFactory, ResourceMarker {

    companion object {
        /**
         * The two instances are separate objects, but the class declares no instance state, so
         * they behave the same.
         */
        val defaultInstance = AppUtils()
        val secondInstance = AppUtils()
        /**
         * Order matters: a styled-attribute lookup with this array returns values by index in this
         * same order, so reordering shifts which index holds which attribute.
         */
        val indicatorAttrs = intArrayOf(
            R.attr.ci_animator,
            R.attr.ci_animator_reverse,
            R.attr.ci_drawable,
            R.attr.ci_drawable_unselected,
            R.attr.ci_gravity,
            R.attr.ci_height,
            R.attr.ci_margin,
            R.attr.ci_orientation,
            R.attr.ci_width
        )

        // Writes a field header with a length placeholder and returns where the payload starts
        fun beginObjectHeader(out: Parcel, i: Int): Int {
            // The placeholder written next sits four bytes before the returned position;
            // endObjectHeader relies on that offset.
            out.writeInt(i or -65536)
            out.writeInt(0)
            return out.dataPosition()
        }

        /**
         * Inverse of toTriStateByte for 0 and 1; every other byte, -1 included, comes back as
         * null.
         */
        fun byteToBoolean(b: Byte): Boolean? {
            return when (b.toInt()) {
                0 -> false
                1 -> true
                else -> null
            }
        }

        fun cancelCoroutine(coroutine: f_2, cause: CancellationException?) {
            val parent: z0_2? = coroutine.a(z0_2.b_2.s)
            // When the lookup returns null, nothing is called and the cause is dropped.
            parent?.e(cause)
        }

        fun checkRadix(radix: Int) {
            val range: jc.a_2 = jc.c_2(2, 36)
            // The lower bound 2 is checked directly, the upper one is read from range; the message
            // rebuilds the range to report it.
            if (!(2 <= radix && radix <= range.t)) {
                throw IllegalArgumentException("radix " + radix + " was not in valid range " + jc.c_2(2, 36))
            }
        }

        /**
         * Untyped overload; it builds the same CollectFlowBlock as the generic version below, with
         * null as the third argument.
         */
        fun o.collectInLifecycle(
            sharedFlow: t_2,
            block: l_2
        ) {
            q_2.i(x()).b(CollectFlowBlock(sharedFlow, block, null))
        }

        /** Collects [sharedFlow] while the fragment's view is started, running [block] for each value. */
        fun <T> o.collectInLifecycle(
            sharedFlow: SharedFlow<T>,
            block: (T) -> Unit
        ) {
            q_2.i(x()).b(CollectFlowBlock(sharedFlow, block, null))
        }

        fun ensureJobActive(continuation: f_2) {
            val parent: z0_2? = continuation.a(z0_2.b_2.s)
            // Nothing is thrown when the lookup finds no element.
            if (parent != null && !parent.c()) {
                throw parent.T()
            }
        }

        fun charsEqualIgnoreCase(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
            if (char1 == char2) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperChar1 = char1.uppercaseChar()
            val upperChar2 = char2.uppercaseChar()
            // After the uppercase comparison fails, both uppercase forms are lowercased and
            // compared again, so characters whose uppercase forms differ but whose lowercase forms
            // agree still match.
            return upperChar1 == upperChar2 || upperChar1.lowercaseChar() == upperChar2.lowercaseChar()
        }

        /**
         * Together with instantAppCache, this is the shared cache read and written only inside
         * isInstantApp2.
         */
        var appContext: Context? = null
        var instantAppCache: Boolean? = null

        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val mAppContext: Context = context.applicationContext
            // The cache is reused only while the same application context object is passed; a
            // different one forces a fresh check.
            if (instantAppCache == null || appContext == null || appContext !== mAppContext) {
                instantAppCache = null
                // From Android O the package manager answers directly; older releases fall back to
                // probing for a runtime class.
                if (PlatformChecks.isAtLeastO()) {
                    instantAppCache = mAppContext.packageManager.isInstantApp
                } else {
                    try {
                        // The probe uses the class loader of the given context, not of its
                        // application context.
                        context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        instantAppCache = true
                    } catch (e: ClassNotFoundException) {
                        instantAppCache = false
                    }
                }
                // Storing the context after the answer is set keeps the next call's identity check
                // valid.
                appContext = mAppContext
            }
            // Every branch above assigns a value, so the non-null assertion cannot fail here.
            return instantAppCache!!
        }

        // Checks up to 16 code points of the first 64 bytes for control characters
        fun jd.e_2.isProbablyUtf8(): Boolean {
            try {
                val prefix = jd.e_2()
                val byteCount = t.coerceAtMost(64)
                z(prefix, 0L, byteCount)
                for (i in 0 until 16) {
                    if (prefix.I()) {
                        break
                    }
                    val codePoint = prefix.S()
                    // Control characters that are also whitespace, such as tab or newline, do not
                    // count against the text.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (_: EOFException) {
                return false
            }
        }

        fun isBlankChar(char: Char): Boolean {
            // isWhitespace alone rejects non-breaking spaces, while isSpaceChar accepts them, so
            // the OR treats both kinds as blank.
            return Character.isWhitespace(char) || Character.isSpaceChar(char)
        }

        /**
         * A null list returns null.
         */
        fun joinScopes(scopes: List<String?>?): String? {
            if (scopes == null) {
                return null
            }
            // The linked set drops duplicates but keeps first-seen order: ["openid", "profile",
            // "openid"] joins to "openid profile".
            val scopesSet = LinkedHashSet<String?>()
            for (scope in scopes) {
                // A null or empty scope fails this precondition check before anything is joined.
                Preconditions.checkArgument(!TextUtils.isEmpty(scope), "individual scopes cannot be null or empty")
                scopesSet.add(scope)
            }
            // An empty input list gives null rather than an empty string.
            return if (scopesSet.isEmpty()) {
                null
            } else TextUtils.join(" ", scopesSet)
        }

        /**
         * Stores one element bare and several in a list: null plus e gives e; a bare e plus f
         * gives [e, f]; an existing ArrayList is appended to in place and returned.
         */
        fun addToExceptionList(list: Any?, element: i_2): Any {
            return when (list) {
                null -> element
                is ArrayList<*> -> {
                    (list as ArrayList<Any?>).add(element)
                    list
                }
                else -> {
                    // Any non-ArrayList value is taken as the single earlier element and becomes
                    // the first item of the new list.
                    val newList = ArrayList<Any?>(4)
                    newList.add(list)
                    newList.add(element)
                    newList
                }
            }
        }

        fun unwrapResult(result: Any?): Any? =
            if (result is nc.q_2) p_2.n(result.a) else result

        fun toObjectArray(elements: Collection<*>): Array<Any?> {
            val size = elements.size
            // Both empty checks return the shared EMPTY_ARRAY instead of allocating.
            if (size == 0) return EMPTY_ARRAY
            val it = elements.iterator()
            if (!it.hasNext()) return EMPTY_ARRAY
            // The array is sized from the reported size, but the loop also copes with the iterator
            // yielding more or fewer elements than that.
            var result: Array<Any?> = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i] = it.next()
                if (++i >= result.size) {
                    if (!it.hasNext()) return result
                    // Grows by about half: with i = 10 the new size is (31 ushr 1) = 15.
                    var newSize = (i * 3 + 1).ushr(1)
                    // If the sum overflowed, newSize is at most i; the size is then capped at
                    // Int.MAX_VALUE - 2, or OutOfMemoryError is thrown when i already reached that
                    // cap.
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else {
                    // When the iterator ends early, the result is trimmed to the i elements
                    // actually read.
                    if (!it.hasNext()) return result.copyOf(i)
                }
            }
        }

        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        /**
         * Fills destination when it has room; otherwise allocates a new array with destination's
         * component type.
         */
        fun <T> toTypedArray(elements: Collection<T>, destination: Array<Any?>): Array<Any?>? {
            var size: Int = elements.size
            when (size) {
                0 -> {
                    // An empty collection nulls the first slot of a non-empty destination and
                    // returns it.
                    if (destination.size > 0) destination[0] = null
                    return destination
                }
                else -> {
                    val iterator = elements.iterator()
                    if (!iterator.hasNext()) {
                        if (destination.size > 0) destination[0] = null
                        return destination
                    }
                    var result = if (size <= destination.size) destination else java.lang.reflect.Array.newInstance(destination.javaClass.componentType, size) as Array<Any?>
                    var i = 0
                    var element = iterator.next()
                    while (true) {
                        result[i] = element as Any?
                        if (++i >= result.size) {
                            if (!iterator.hasNext()) return result
                            // Same growth and overflow rule as toObjectArray: size 10 becomes 15.
                            size = (i * 3 + 1).ushr(1)
                            if (size <= i) {
                                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                                size = Int.MAX_VALUE - 2
                            }
                            result = result.copyOf(size)
                        } else {
                            if (!iterator.hasNext()) {
                                // A new array is trimmed to i elements; when destination was
                                // reused, the slot after the last element is set to null and
                                // destination is returned untrimmed.
                                return if (!(result === destination)) result.copyOf(i) else {
                                    destination[i] = null
                                    destination
                                }
                            }
                        }
                        element = iterator.next()
                    }
                }
            }
        }

        /**
         * Text shown for a failed result: the authorisation text when access was refused, else
         * the message of the failure, or the default error text when it has none.
         */
        fun getErrorMessage(result: Result<*>, resourceProvider: ResourceProvider): String {
            val error = result as? Result.GenericError ?: return resourceProvider.getString(R.string.text_error_default)
            return when (error.errorType) {
                // Both refusal codes give the authorisation text, even when the error carries its
                // own message.
                app.network.ErrorCode.ApiError.UnauthorizedError, app.network.ErrorCode.ApiError.ForbiddenError ->
                    resourceProvider.getString(R.string.text_error_authorise)
                else -> error.errorMessage.ifBlank { resourceProvider.getString(R.string.text_error_default) }
            }
        }

        /**
         * Returns exactly what getErrorMessage returns.
         */
        fun toErrorMessage(result: Result<*>, resourceProvider: ResourceProvider): String =
            getErrorMessage(result, resourceProvider)

        /** Observes [liveData] for the lifetime of [owner] (a fragment's view). */
        fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) =
            app.util.observe(owner, liveData, action)

        /**
         * With no error set, or when the resource lookup gives null, the failure's own message is
         * returned, which may itself be null.
         */
        fun ErrorCode.Failure.toDisplayMessage(resourceProvider: ResourceProvider): String? {
            val error = error
            if (error != null) {
                val resId = when (error) {
                    ErrorCode.Api.WrongInput -> R.string.wrong_input
                    // The API and Auth user-not-found codes share one text.
                    ErrorCode.Api.UserNotFound, ErrorCode.Auth.UserNotFound -> R.string.user_not_found
                    ErrorCode.Api.ServiceNotFound -> R.string.service_not_found
                    ErrorCode.Api.SettingNotFound -> R.string.setting_not_found
                    ErrorCode.Api.TripNotFound -> R.string.trip_not_found
                    ErrorCode.Api.GroupIdNotFound -> R.string.group_id_not_found
                    ErrorCode.Api.UserAlreadyExists -> R.string.user_already_exists
                    ErrorCode.Api.ServiceAlreadyExists -> R.string.service_already_exists
                    ErrorCode.Api.SettingAlreadyExists -> R.string.setting_already_exists
                    else -> throw n1.c_2()
                }
                val string = resourceProvider.getString(resId)
                if (string != null) {
                    return string
                }
            }
            return message
        }

        fun writeBundleField(parcel: Parcel, int: Int, bundle: Bundle?) {
            // A null bundle writes nothing, so no header for that field appears in the parcel.
            if (bundle == null) return
            val writeObjectHeader = beginObjectHeader(parcel, int)
            parcel.writeBundle(bundle)
            endObjectHeader(parcel, writeObjectHeader)
        }

        fun writeStringField(parcel: Parcel, int: Int, string: String?) {
            if (string == null) return
            val writeObjectHeader = beginObjectHeader(parcel, int)
            parcel.writeString(string)
            endObjectHeader(parcel, writeObjectHeader)
        }

        /**
         * Pairs with byteToBoolean: true is 1, false is 0, null is -1.
         */
        fun toTriStateByte(b: Boolean?): Byte {
            if (b == null) return -1
            return if (b) 1 else 0
        }

        fun writeParcelable(parcel: Parcel, int: Int, parcelable: Parcelable?, flags: Int) {
            // Same pattern as writeBundleField: a null value leaves the field out entirely.
            if (parcelable == null) return
            val writeObjectHeader = beginObjectHeader(parcel, int)
            parcelable!!.writeToParcel(parcel!!, flags)
            endObjectHeader(parcel!!, writeObjectHeader)
        }

        // Writes a presence flag, then back-fills it with the size of the written parcelable
        fun writeNestedParcelable(out: Parcel, parcelable: Parcelable?, flags: Int) {
            // The 1 written here is only a placeholder; it is overwritten with the byte count of
            // the element.
            val sizePos = out.dataPosition()
            out.writeInt(1)
            val startPos = out.dataPosition()
            parcelable!!.writeToParcel(out, flags)
            val endPos = out.dataPosition()
            // Jumping back overwrites the placeholder, then the position returns to the end so
            // later writes follow the element.
            out.setDataPosition(sizePos)
            out.writeInt(endPos - startPos)
            out.setDataPosition(endPos)
        }

        fun writeInt(out: Parcel, int: Int, value: Int) {
            // Fixed-size fields get no back-filled length: one header word built from the field
            // id, then the value.
            out.writeInt(int or 262144)
            out.writeInt(value)
        }

        fun writeLong(parcel: Parcel, int: Int, long: Long) {
            // Uses a different constant from the int writers because the payload is a long.
            parcel!!.writeInt(int or 524288)
            parcel!!.writeLong(long)
        }

        fun writeBinder(out: Parcel, i: Int, iBinder: IBinder?) {
            if (iBinder == null) return
            val writeObjectHeader = beginObjectHeader(out, i)
            out.writeStrongBinder(iBinder)
            endObjectHeader(out, writeObjectHeader)
        }

        fun writeByte(out: Parcel, i: Int, b: Byte) {
            // The byte is widened and takes a full int slot.
            out.writeInt(i or 262144)
            out.writeInt(b.toInt())
        }

        fun writeParcelableArray(out: Parcel, i: Int, tArr: Array<Parcelable?>?, flags: Int) {
            tArr ?: return
            val writeObjectHeader = beginObjectHeader(out, i)
            val length = tArr.size
            // The element count comes before the elements, and null entries are written as 0 so
            // the count still matches.
            out.writeInt(length)
            for (t in tArr) {
                when (t) {
                    null -> out.writeInt(0)
                    else -> writeNestedParcelable(out, t, flags)
                }
            }
            endObjectHeader(out, writeObjectHeader)
        }

        fun writeFloatObject(out: Parcel, i: Int, f: Float?) {
            // Unlike writeFloat, a null value writes nothing at all.
            f ?: return
            out.writeInt(i or 262144)
            out.writeFloat(f)
        }

        // Back-fills the payload length of a header written by beginObjectHeader
        fun endObjectHeader(out: Parcel, i: Int) {
            // Example: a header begun at 100 has its placeholder at 104 and payload from 108; if
            // the payload ends at 140, 32 is written at 104.
            val i2 = i - 4
            val dataPosition = out.dataPosition()
            out.setDataPosition(i2)
            out.writeInt(dataPosition - i)
            out.setDataPosition(dataPosition)
        }

        fun writeBoolean(out: Parcel, i: Int, z: Boolean) {
            out.writeInt(262144 or i)
            // Stored as an int 1 or 0, like the values written by writeInt.
            out.writeInt(if (z) 1 else 0)
        }

        fun writeParcelableList(out: Parcel, i: Int, list: List<Parcelable?>?) {
            list ?: return
            val writeObjectHeader = beginObjectHeader(out, i)
            val size = list.size
            out.writeInt(size)
            for (i2 in 0 until size) {
                val parcelable: Parcelable? = list!![i2] as Parcelable?
                when (parcelable) {
                    null -> out.writeInt(0)
                    else -> writeNestedParcelable(out, parcelable, 0)
                }
            }
            endObjectHeader(out, writeObjectHeader)
        }

        fun writeFloat(out: Parcel, i: Int, f: Float) {
            out.writeInt(i or 262144)
            out.writeFloat(f)
        }
    }

    override fun getClientSettings(): Any? {
        ScopeConstants.scopes
        return da_2.t.a().C()
    }

    /**
     * Both key and dflt are ignored; every lookup returns null.
     */
    override fun lookupValue(key: String?, dflt: String?): String? = null

    /**
     * Each call returns a new insertion-ordered map, so callers never share one.
     */
    override fun createEmptyMap(): Any = LinkedHashMap<Any, Any>()
}
