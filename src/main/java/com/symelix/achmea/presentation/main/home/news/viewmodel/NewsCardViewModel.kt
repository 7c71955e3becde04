package com.symelix.achmea.presentation.main.home.news.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.news2.NewsModel
import app.ui.ObservableLiveData
import news.interactors.ObserveUnreadNews
import repository.NewsRepository

/**
 * The unread news shown on the home news card, at most maxItems pages.
 */
class NewsCardViewModel(
    val newsRepository: NewsRepository,
    observeUnreadNews: ObserveUnreadNews
) : ObservableLiveData() {

    @JvmField
    val maxItems: Int? = MAX_ITEMS

    @JvmField
    val newsItems: LiveData<List<NewsModel>> = observeUnreadNews.observeUnread().asLiveData()

    companion object {
        const val MAX_ITEMS = 3
    }
}
