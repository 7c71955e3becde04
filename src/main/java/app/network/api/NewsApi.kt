/*
 * Retrofit endpoint that fetches the news list in the language passed as the query parameter.
 */
package app.network.api

import com.symelix.achmea.framework.network.model.response.NewsNetworkEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    @GET("news")
    suspend fun fetchNews(@Query("language") language: String): List<NewsNetworkEntity>
}
