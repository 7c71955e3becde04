package stores

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view model store of a lazily resolved owner; the name only describes the value.
 */
object ViewModelStores {
    fun storeOf(owner: Lazy<ViewModelStoreOwner>, @Suppress("UNUSED_PARAMETER") name: String): ViewModelStore =
        owner.value.viewModelStore
}
