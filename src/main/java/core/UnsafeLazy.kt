/*
 * Computes the value on first read and caches it, with no locking or volatile fields, so
 * concurrent first reads may each run the initializer.
 */
package core

import navigation.FragmentUtils
import java.io.Serializable

/** Lazy value without any synchronization. */
class UnsafeLazy<out T>(initializer: () -> T): Lazy<T>, Serializable
{
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = FragmentUtils.UNINITIALIZED

    override val value: T
        get()
        {
            if (_value === FragmentUtils.UNINITIALIZED) {
                // Later reads skip this branch because _value no longer holds the sentinel.
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String
    {
        // Reads value only once it is set, so printing never runs the initializer.
        return if (_value !== FragmentUtils.UNINITIALIZED) value.toString() else "Lazy value not initialized yet."
    }

}
