/*
 * Retrofit address search: the service name fills the path and the typed text is sent as the
 * searchValue query, which returns a list of places.
 */
package app.network.api

import com.symelix.achmea.framework.network.model.response.userprofile.PlaceNetworkEntity
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PlacesApi {
    @GET("services/{service}/searchAddress")
    suspend fun searchPlaces(
        @Path("service") service: String,
        @Query("searchValue") searchValue: String
    ): List<PlaceNetworkEntity>
}
