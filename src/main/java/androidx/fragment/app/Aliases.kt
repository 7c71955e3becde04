package androidx.fragment.app

// Fragment, under the short name some callers use.
typealias o = Fragment

/**
 * Hash helper: adds the hash of [value] to [result] and multiplies by [prime].
 */
object b1_2 {
    @JvmStatic
    fun f(value: Any?, result: Int, prime: Int): Int = ((value?.hashCode() ?: 0) + result) * prime
}

/** The lifecycle owner of the fragment's view. */
fun Fragment.x(): androidx.lifecycle.LifecycleOwner = viewLifecycleOwner

/** The activity the fragment is attached to, or null. */
fun Fragment.k(): FragmentActivity? = activity
