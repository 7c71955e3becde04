package app.ui

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * Base of the view models that data binding observes: a ViewModel that is also a data-binding
 * Observable (notifyChange, notifyPropertyChanged) and can follow a lifecycle.
 */
abstract class ObservableLiveData : ViewModel(), Observable, DefaultLifecycleObserver {

    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            val registry = callbacks ?: PropertyChangeRegistry().also { callbacks = it }
            registry.add(callback)
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            callbacks?.remove(callback)
        }
    }

    /** Every bound property is read again. */
    fun notifyChange() {
        synchronized(this) {
            callbacks
        }?.notifyCallbacks(this, 0, null)
    }

    /** The bound property with the BR id [fieldId] is read again. */
    fun notifyPropertyChanged(fieldId: Int) {
        synchronized(this) {
            callbacks
        }?.notifyCallbacks(this, fieldId, null)
    }
}
