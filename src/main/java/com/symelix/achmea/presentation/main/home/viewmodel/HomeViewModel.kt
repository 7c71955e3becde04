package com.symelix.achmea.presentation.main.home.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import news.interactors.ObserveUnreadNews
import app.ui.ObservableLiveData

class HomeViewModel(observeUnreadNews: ObserveUnreadNews) : ObservableLiveData() {

    val hasUnreadNews = MutableStateFlow(false)
    val hasUnreadNewsState = hasUnreadNews.asStateFlow()

    init {
        // True whenever the unread list is non-empty. Collection lasts as long as the view model,
        // in viewModelScope.
        observeUnreadNews.observeUnread()
            .onEach { hasUnreadNews.value = it.isNotEmpty() }
            .launchIn(viewModelScope)
    }
}
