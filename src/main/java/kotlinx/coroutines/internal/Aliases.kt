package kotlinx.coroutines.internal

// An element of a list of exceptions collected while completing a coroutine.
typealias i_2 = Throwable

/**
 * A named marker value of the coroutine machinery (kotlinx.coroutines.internal.Symbol).
 */
class t_2(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

/**
 * A dispatched continuation that can hand out its cancellable continuation for reuse.
 */
abstract class f_2<T> {
    /** The reusable cancellable continuation, or null when there is none to claim. */
    abstract fun j(): nc.j_2<T>?
}
