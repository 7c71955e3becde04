package news.interactors

import app.news2.NewsModel
import app.storage.UserSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import repository.NewsRepository

/**
 * The loaded news the current user has not read yet; updates when news load or are read.
 */
class ObserveUnreadNews(
    private val userPreferences: UserSessionStore,
    private val newsRepository: NewsRepository
) {
    fun observeUnread(): Flow<List<NewsModel>> =
        combine(newsRepository.news, newsRepository.observeReadNews(userPreferences.getUserId())) { news, readIds ->
            news.filterNot { it.id in readIds }
        }
}
