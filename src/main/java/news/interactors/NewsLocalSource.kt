package news.interactors

import repository.NewsRepository

/**
 * Gives the news screens the repository that holds the loaded news.
 */
open class NewsLocalSource(val repository: NewsRepository)
