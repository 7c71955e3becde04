/*
 * Takes a snapshot of the repository's news list once, when the view model is built. Whichever
 * item accept receives is published again through a single-shot live event.
 */
package com.symelix.achmea.presentation.main.more.news.viewmodel

import androidx.lifecycle.ViewModel
import app.dialogs.ValueSink
import javax.inject.Inject
import news.interactors.NewsLocalSource
import app.news2.NewsModel
import app.ui.SingleLiveEvent

class NewsListViewModel @Inject constructor(
    getAllNews: NewsLocalSource
) : ViewModel(), ValueSink<NewsModel> {
    val news = SingleLiveEvent<NewsModel>()
    val newsItems = getAllNews.repository.news.value
    /**
     * Both flags are computed once from that snapshot, so later changes in the repository never
     * update them.
     */
    @JvmField val isEmpty = newsItems.isEmpty()
    @JvmField val hasNews = newsItems.isNotEmpty()
    override fun accept(value: NewsModel) {
        news.value = value
    }
}
