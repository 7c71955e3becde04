package androidx.navigation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/** The view model store of a back stack entry. */
fun NavBackStackEntry.A(): ViewModelStore = viewModelStore

/** The default creation extras of a back stack entry. */
fun NavBackStackEntry.p(): CreationExtras = defaultViewModelCreationExtras
