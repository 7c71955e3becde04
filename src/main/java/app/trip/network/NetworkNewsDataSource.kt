/*
 * Fetches news for a query through NewsApi and returns it as a flow that emits exactly one Result,
 * with a Success list mapped to NewsModel items. The request runs when fetchItems is called, so
 * every collection of the returned flow replays that same Result.
 */
package app.trip.network

import app.network.Result
import app.network.api.NewsApi
import app.network.performRequest
import app.news2.NewsModel
import com.symelix.achmea.framework.network.model.response.NewsNetworkEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import remote.api.ItemListRepository

class NetworkNewsDataSource(
    private val service: NewsApi
) : ItemListRepository {

    override suspend fun fetchItems(query: String): Flow<Result<List<NewsModel>>> {

        val apiResult: Result<List<NewsNetworkEntity>> = performRequest {
            service.fetchNews(query)
        }

        // Maps a successful result to domain models; any other result is passed on unchanged.
        return flow {
            flowOf(apiResult).collect { result ->
                if (result is Result.Success) {

                    // Null network fields fall back to defaults: a null order becomes 0, and a
                    // null id, title or content becomes an empty string.
                    val mappedList = result.value.map { entity: NewsNetworkEntity ->
                        NewsModel(
                            id = entity.id ?: "",
                            order = entity.order ?: 0,
                            title = entity.title ?: "",
                            content = entity.content ?: ""
                        )
                    }

                    emit(
                        Result.Success(mappedList)
                    )

                } else {

                    // The cast changes only the declared element type, and generics are erased at
                    // runtime, so nothing is checked here.
                    emit(result as Result<List<NewsModel>>)
                }
            }
        }
    }
}
