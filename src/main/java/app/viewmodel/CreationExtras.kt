package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras as ViewModelCreationExtras

/**
 * Extras for creating a view model: values stored under the keys of androidx's CreationExtras.
 */
public abstract class CreationExtras {
    public val map: MutableMap<ViewModelCreationExtras.Key<*>, Any?> = mutableMapOf()

    /** Extras without any value. */
    public object EmptyCreationExtras : CreationExtras()
}
