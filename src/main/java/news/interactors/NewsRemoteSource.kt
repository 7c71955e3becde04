package news.interactors

import app.news2.NewsModel
import repository.NewsRepository

/**
 * Finds one loaded news item by its id.
 */
class NewsRemoteSource(private val newsRepository: NewsRepository) {
    fun getNews(newsId: String): NewsModel? = newsRepository.news.value.firstOrNull { it.id == newsId }
}
