package com.symelix.achmea.presentation.about

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import webview.loading.WebLoadingTracker

class AboutViewModel(private val requestObserver: WebLoadingTracker) : ObservableLiveData(), DefaultLifecycleObserver {

    var loading = false

    val events = SingleLiveEvent<Unit>()

    override fun refreshData() {}

    override fun clearState() {}

    override fun reset() {}

    override fun d(owner: LifecycleOwner) {}

    /**
     * Collection runs in viewModelScope, so it lasts until the view model is cleared, not just
     * until onStop.
     */
    override fun onStart(owner: LifecycleOwner) {
        viewModelScope.launch {
            requestObserver.isLoading.collect {
                // The field is set before notifying so the binding reads the new value.
                loading = it
                // 96 is the binding id of the loading property
                notifyPropertyChanged(96)
            }
        }
    }

    override fun t(owner: LifecycleOwner) { }
}
