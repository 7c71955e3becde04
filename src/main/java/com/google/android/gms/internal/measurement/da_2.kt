package com.google.android.gms.internal.measurement

/**
 * Holder of the measurement flags: [t] supplies the flags object.
 */
class da_2 {
    /** The flags; each one is off unless set. */
    class Flags {
        fun C(): Boolean = false
        fun s(): Boolean = false
        fun d(): Boolean = false
    }

    private val flags = Flags()

    fun a(): Flags = flags

    companion object {
        @JvmField
        val t = da_2()
    }
}

/**
 * A string of bytes: [h] its size and [d] the byte at an index.
 */
interface k6_2 {
    fun h(): Int
    fun d(i: Int): Byte
}
