package news.interactors

import app.storage.UserSessionStore
import repository.NewsRepository

/**
 * Marks news items as read for the current user.
 */
class NewsContext(
    private val userPreferences: UserSessionStore,
    private val newsRepository: NewsRepository
) {
    suspend fun markAsRead(vararg newsIds: String) {
        newsRepository.markAsRead(userPreferences.getUserId(), arrayOf(*newsIds))
    }
}
