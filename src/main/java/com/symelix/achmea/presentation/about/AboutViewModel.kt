/*
 * Mirrors a WebLoadingTracker's isLoading flow into a bindable loading flag, driven by lifecycle
 * callbacks. onStart begins collecting and onStop cancels it. Each emission updates the field and
 * notifies data binding, and events offers a separate one-shot event stream.
 */
package com.symelix.achmea.presentation.about

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import webview.loading.WebLoadingTracker

class AboutViewModel(private val requestObserver: WebLoadingTracker) : ObservableLiveData(), DefaultLifecycleObserver {

    /**
     * Exposed as a plain field so binding and Java callers read it directly.
     */
    @JvmField var loading = false

    @JvmField val events = SingleLiveEvent<Unit>()

    fun refreshData() {}

    fun clearState() {}

    fun reset() {}

    override fun onCreate(owner: LifecycleOwner) {}

    private var loadingJob: Job? = null

    /**
     * Collection runs in viewModelScope and is cancelled in onStop.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Cancelling first means a second onStart without an onStop never leaves two collectors
        // writing the flag.
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            requestObserver.isLoading.collect {
                loading = it
                // 96 is the binding id of the loading property
                notifyPropertyChanged(96)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        loadingJob?.cancel()
        // Clearing the reference leaves no stale job for the next onStart to cancel.
        loadingJob = null
    }
}
