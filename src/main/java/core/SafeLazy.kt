/*
 * Holds a lazily computed value where concurrent first readers may each run the initializer, but
 * an atomic compare-and-set on t stores only the first result, and every caller gets that stored
 * value.
 */
package core

import navigation.FragmentUtils
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** Lazy value whose initializer may run more than once, while only one result is published. */
class SafeLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer
    @Volatile
    private var t: Any? = FragmentUtils.UNINITIALIZED

    override val value: T
        get() {
            val value = t
            // Any value other than the sentinel has already been published, so it is returned
            // without running the initializer.
            if (value !== FragmentUtils.UNINITIALIZED) return value as T
            val i = initializer
            // A null initializer means another thread has already published, so control falls
            // through to reading t.
            if(i != null) {
                val i2 = i.invoke()
                // Publish the computed value unless another thread has already done so
                while (true) {
                    if(valueUpdater.compareAndSet(this, FragmentUtils.UNINITIALIZED, i2)) {
                        initializer = null
                        return i2
                    }
                    // A failed swap means t has changed; once it holds a published value, this
                    // thread's own result is dropped in favour of it.
                    if (valueUpdater.get(this) !== FragmentUtils.UNINITIALIZED) break
                }
            }
            return t as T
        }

    override fun toString(): String =
        if (t !== FragmentUtils.UNINITIALIZED) value.toString() else "Lazy value not initialized yet."

    companion object {
        /**
         * The updater finds the volatile field by the name "t", so renaming that field fails at
         * runtime.
         */
        private val valueUpdater: AtomicReferenceFieldUpdater<SafeLazy<*>, Any?>
                = AtomicReferenceFieldUpdater.newUpdater(SafeLazy::class.java, Any::class.java, "t")
    }
}
