package repository

import app.network.Result
import app.news2.NewsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import remote.api.ItemListRepository
import remote.api.SuggestionRepository

/**
 * The news: loaded from the remote source, kept here as the latest list, and marked as read per
 * user in the local store.
 */
class NewsRepository(
    private val remoteSource: ItemListRepository,
    private val localSource: SuggestionRepository
) {
    private val loadedNews = MutableStateFlow<List<NewsModel>>(emptyList())

    /**
     * The news of the last successful load, ordered as the server sent them; empty until then.
     */
    val news: StateFlow<List<NewsModel>> = loadedNews.asStateFlow()

    /**
     * Loads the news in the given language. A success replaces the kept list; a failure leaves it.
     */
    suspend fun loadNews(language: String): Flow<Result<List<NewsModel>>> =
        remoteSource.fetchItems(language)
            .onEach { if (it is Result.Success) loadedNews.value = it.value }
            .flowOn(Dispatchers.IO)

    /**
     * Stores the given news ids as read by the user.
     */
    suspend fun markAsRead(userId: String, newsIds: Array<String>) {
        localSource.submitAnswers(userId, newsIds)
    }

    /**
     * The ids of the news the user has read; emits again whenever that changes.
     */
    fun observeReadNews(userId: String): Flow<List<String>> = localSource.observeSuggestions(userId)
}
