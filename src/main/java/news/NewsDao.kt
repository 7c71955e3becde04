package news

import entity.ReadNewsEntity
import kotlinx.coroutines.flow.Flow

/**
 * The read_news table: which news items each user has read.
 */
interface NewsDao {
    suspend fun insertReadNews(vararg readNews: ReadNewsEntity)

    fun getReadNewsIds(userId: String): Flow<List<String>>
}
