package app.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events: each value set is delivered once, to one observer, and is not
 * delivered again to an observer that comes back (e.g. after a configuration change).
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                // An event sent as null (setValue(null), the plain "something happened") reaches
                // Kotlin observers of SingleLiveEvent<Unit>, whose parameter can't be null, as Unit.
                @Suppress("UNCHECKED_CAST")
                observer.onChanged((value ?: Unit) as T)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    // The names under which the binding classes send an event.
    @MainThread
    fun i(value: T?) = setValue(value)

    @MainThread
    fun accept(value: T?) = setValue(value)

    @MainThread
    fun emit(value: T?) = setValue(value)

    @MainThread
    fun send(value: T?) = setValue(value)

    /** Sends the event without a value. */
    @MainThread
    fun call() {
        value = null
    }
}
