package jc

/**
 * A progression of ints from [first] to [t] (Kotlin's IntProgression; t is its last value).
 */
open class a_2(@JvmField val first: Int, @JvmField val t: Int) {
    override fun toString(): String = IntRange(first, t).toString()
}

/**
 * The ints from [first] to [last] (Kotlin's IntRange).
 */
class c_2(first: Int, last: Int) : a_2(first, last)
