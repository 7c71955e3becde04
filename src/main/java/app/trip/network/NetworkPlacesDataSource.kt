/*
 * Searches places for a query and filter through PlacesApi and returns a flow that emits one
 * Result, with a Success list converted to AddressModel items by AddressMapper. The request is
 * made before the flow is built, so collecting the flow again does not repeat the search.
 */
package app.trip.network

import app.mapping.AddressMapper
import app.network.Result
import app.network.api.PlacesApi
import app.network.performRequest
import com.symelix.achmea.business.domain.user.AddressModel
import com.symelix.achmea.framework.network.model.response.userprofile.PlaceNetworkEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import remote.api.AddressRepository

class NetworkPlacesDataSource(
    private val service: PlacesApi
) : AddressRepository {

    override suspend fun fetchAddresses(
        query: String,
        filter: String
    ): Flow<Result<List<AddressModel>>> {

        val apiResult: Result<List<PlaceNetworkEntity>> =
            performRequest {
                service.searchPlaces(query, filter)
            }

        // Maps a successful result to address models; any other result is passed on unchanged.
        return flow {
            flowOf(apiResult).collect { result ->
                if (result is Result.Success) {

                    val addressModels: List<AddressModel> =
                        result.value.map { netEntity ->
                            AddressMapper.toAddressModel(netEntity)
                        }

                    emit(Result.Success(addressModels))

                } else {
                    // The cast changes only the declared type parameter, which is erased at
                    // runtime, so the payload is not inspected.
                    emit(result as Result<List<AddressModel>>)
                }
            }
        }
    }
}
