/*
 * Fetches the news items for a lid as a Result flow.
 */
package remote.api

import app.network.Result
import app.news2.NewsModel
import kotlinx.coroutines.flow.Flow

interface ItemListRepository {
    suspend fun fetchItems(lid: String): Flow<Result<List<NewsModel>>>
}
