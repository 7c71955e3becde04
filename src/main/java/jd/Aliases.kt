package jd

/**
 * okio's Buffer under the short names its callers use: [t] the size, [z] copies bytes into another
 * buffer, [I] tells whether it is exhausted and [S] reads one UTF-8 code point.
 */
class e_2(@JvmField val buffer: okio.Buffer = okio.Buffer()) {
    val t: Long
        get() = buffer.size

    fun z(out: e_2, offset: Long, byteCount: Long) {
        buffer.copyTo(out.buffer, offset, byteCount)
    }

    fun I(): Boolean = buffer.exhausted()

    fun S(): Int = buffer.readUtf8CodePoint()
}

/**
 * A byte string held in segments: [w] the segments and [x] the directory (the end offset of each
 * segment, then each segment's start position).
 */
class w_2(@JvmField val w: Array<ByteArray>, @JvmField val x: IntArray)
