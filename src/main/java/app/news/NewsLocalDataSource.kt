/*
 * Backs a SuggestionRepository with the news DAO. Observing a query streams the DAO's read-news
 * ids for it, and submitting stores the given ids as read-news rows.
 */
package app.news

import com.symelix.achmea.framework.cache.api.NewsDatabase
import entity.ReadNewsEntity
import kotlinx.coroutines.flow.Flow
import remote.api.SuggestionRepository

class NewsLocalDataSource(val database: NewsDatabase): SuggestionRepository {
    override fun observeSuggestions(query: String): Flow<List<String>> =
         database.getNewsDao().getReadNewsIds(query)
    
    override suspend fun submitAnswers(query: String, ids: Array<String>) {
        with(database.getNewsDao()){
            // Each id is paired with the query in one ReadNewsEntity, and all of them go to
            // insertReadNews in a single vararg call.
            ids.map { ReadNewsEntity(it,
                query)
            }.toTypedArray().also { ins -> this.insertReadNews(*ins) }
       }
    }
}
