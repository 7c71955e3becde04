package news.interactors

import app.network.Result
import app.news2.NewsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import repository.NewsRepository
import java.util.Locale

/**
 * A use case to load the news in the device language (Dutch, otherwise English)
 */
open class LoadNews(private val newsRepository: NewsRepository) {
    suspend operator fun invoke(): Flow<Result<List<NewsModel>>> {
        val language = if (Locale.getDefault().language == "nl") "nl" else "en"
        return newsRepository.loadNews(language)
            .flowOn(Dispatchers.IO)
    }
}
