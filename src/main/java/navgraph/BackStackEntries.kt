package navgraph

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * A navigation back stack entry as the owner of view models: its store, extras and factory under
 * the short names its callers use.
 */
object BackStackEntries {
    fun resolve(entry: Lazy<NavBackStackEntry>): Entry = Entry(entry.value)

    class Entry(private val entry: NavBackStackEntry) {
        fun A(): ViewModelStore = entry.viewModelStore

        fun p(): CreationExtras = entry.defaultViewModelCreationExtras

        fun o(): ViewModelProvider.Factory = entry.defaultViewModelProviderFactory
    }
}
