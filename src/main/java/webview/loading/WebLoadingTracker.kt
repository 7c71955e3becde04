/*
 * Counts unfinished page loads atomically and publishes whether any remain through the state flow
 * exposed as isLoading.
 */
package webview.loading

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class WebLoadingTracker {

    private val loadingState = MutableStateFlow(false)
    private val pendingRequestCount = AtomicInteger()

    val isLoading = loadingState

    // Loading stays true while any started page has not finished yet.
    fun onRequestStarted() {
        Timber.d("requestStarted")
        pendingRequestCount.incrementAndGet()
        loadingState.value = pendingRequestCount.get() != 0
    }

    fun onRequestFinished() {
        Timber.d("requestFinished")
        pendingRequestCount.decrementAndGet()
        // Two starts then one finish leave 1, so true; the second finish gives 0 and false.
        loadingState.value = pendingRequestCount.get() != 0
    }
}
