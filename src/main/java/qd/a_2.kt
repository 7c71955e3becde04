package qd

import timber.log.Timber

/**
 * Timber, under the short names its callers use: [a] logs a debug message, [a] the list of
 * planted trees (a tree added to it is planted in Timber), [b] the planted trees as an array and
 * [c] the tree that hands every message on to all planted trees.
 */
object a_2 {
    /** A logging tree; every message reaches [d]. */
    abstract class b_2 : Timber.Tree() {
        abstract fun d(priority: Int, message: String, t: Throwable?)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = d(priority, message, t)
    }

    /** Hands messages on to the planted trees. */
    class Forest : b_2() {
        fun b(message: String) = Timber.e(message)

        fun c(t: Throwable) = Timber.e(t)

        override fun d(priority: Int, message: String, t: Throwable?) = Timber.log(priority, t, message)
    }

    class PlantedTrees : ArrayList<b_2>() {
        override fun add(element: b_2): Boolean {
            Timber.plant(element)
            return super.add(element)
        }
    }

    @JvmStatic
    fun a(message: String) = Timber.d(message)

    @JvmField
    val a = PlantedTrees()

    @JvmField
    var b: Array<b_2?> = arrayOf()

    @JvmField
    val c = Forest()
}
