/*
 * Wraps the fragment-ktx view model delegate. createLazy builds a Lazy that creates or fetches the
 * view model on first read, and ownerOf resolves a lazily given owner.
 */
package viewmodels

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Lazily created view models of a fragment, kept in the store the producers give.
 */
object ViewModelScope {
    /**
     * None of the producers runs here. They are called on the first read of the Lazy's value.
     */
    fun <VM : ViewModel> createLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: () -> ViewModelProvider.Factory
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer)

    /**
     * The first call initialises the owner; later calls return the same instance.
     */
    fun <T> ownerOf(owner: Lazy<T>): T = owner.value
}
