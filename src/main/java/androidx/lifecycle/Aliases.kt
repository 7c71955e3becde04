package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] in this scope while its lifecycle is at least started. */
@Suppress("DEPRECATION")
fun LifecycleCoroutineScope.b(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block)

/** Observes this LiveData with [onChanged] while [owner] is at least started. */
fun <T> LiveData<T>.d(owner: LifecycleOwner, onChanged: (T) -> Unit) = observe(owner, Observer { onChanged(it) })

// HasDefaultViewModelProviderFactory, ViewModelStoreOwner and LifecycleOwner, under the short
// names some callers use.
typealias j_2 = HasDefaultViewModelProviderFactory
typealias v0_2 = ViewModelStoreOwner
typealias v_2 = LifecycleOwner

/** The default creation extras of a factory owner. */
fun HasDefaultViewModelProviderFactory.p(): CreationExtras = defaultViewModelCreationExtras

/** The default view model factory of a factory owner. */
fun HasDefaultViewModelProviderFactory.o(): ViewModelProvider.Factory = defaultViewModelProviderFactory
