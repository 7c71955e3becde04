/*
 * Computes a value at most once by running the initializer under a lock on this instance, then
 * serves the stored result from a volatile field.
 */
package core

import navigation.FragmentUtils
import java.io.Serializable

/** Lazy value whose initializer runs while holding a lock on this instance. */
class SynchronizedLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable
{
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = FragmentUtils.UNINITIALIZED
    private val lock = this

    override val value: T
        get()
        {
            // This unlocked read lets later calls skip the lock once the value is set.
            val _v1 = _value
            if (_v1 !== FragmentUtils.UNINITIALIZED)
            {
                return _v1 as T
            }

            return synchronized(lock) {
                // The value is checked again under the lock because another thread may have set it
                // between the first check and getting the lock.
                val _v2 = _value
                if (_v2 !== FragmentUtils.UNINITIALIZED)
                {
                    _v2 as T
                }
                else
                {
                    // Under the lock, with _value still the sentinel, the initializer has not been
                    // cleared yet, so the non-null assertion holds.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String
    {
        return if (_value !== FragmentUtils.UNINITIALIZED) value.toString() else "Lazy value not initialized yet."
    }
}
