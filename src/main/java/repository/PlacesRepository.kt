package repository

import app.network.Result
import com.symelix.achmea.business.domain.user.AddressModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import remote.api.AddressRepository

/**
 * Address search of the service the app books for.
 */
class PlacesRepository(private val remoteSource: AddressRepository) {
    /**
     * Addresses matching the free text, searched within the "zcn_vervoer" service.
     */
    suspend fun searchAddresses(query: String): Flow<Result<List<AddressModel>>> =
        remoteSource.fetchAddresses("zcn_vervoer", query)
            .flowOn(Dispatchers.IO)
}
