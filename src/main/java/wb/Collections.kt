package wb

// Kotlin's collection helpers, under the short names the binding classes use.

/** The empty set. */
object o {
    @JvmField
    val s: Set<Any?> = emptySet()
}

/** The empty set of strings, as a default value. */
object q_2 {
    @JvmField
    val s: Set<String> = emptySet()
}

object m_2 {
    /** The elements of [elements] as a set. */
    @JvmStatic
    fun <T> V(elements: Iterable<T>): Set<T> = elements.toSet()
}
