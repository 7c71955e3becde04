package com.symelix.achmea.presentation.main.common.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import app.news2.NewsModel
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import news.interactors.LoadNews
import news.interactors.NewsContext
import news.interactors.NewsRemoteSource

/**
 * The news detail screen: finds the item among the loaded news, loading the news first when it is
 * not there yet (e.g. when opened from a notification), and marks it as read once shown.
 */
class NewsViewModel(
    private val getNews: NewsRemoteSource,
    private val newsContext: NewsContext,
    private val loadAllNews: LoadNews
) : ObservableLiveData(), DefaultLifecycleObserver {

    var newsId: String? = null

    /**
     * The shown item; null until it is found. The binding reads its title from here.
     */
    @JvmField val selectedNews = MutableStateFlow<NewsModel?>(null)
    val state: StateFlow<NewsModel?> = selectedNews

    /**
     * Fires when the requested item does not exist, so the screen closes.
     */
    val navigateUp = SingleLiveEvent<Unit>()

    fun loadNews(newsId: String) {
        viewModelScope.launch {
            val news = getNews.getNews(newsId) ?: run {
                loadAllNews().collect()
                getNews.getNews(newsId)
            }
            if (news == null) {
                navigateUp.value = Unit
                return@launch
            }
            selectedNews.value = news
            notifyChange()
            newsContext.markAsRead(newsId)
        }
    }
}
