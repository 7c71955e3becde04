/*
 * Wraps the places repository's free-text address search and moves the repository's work onto the
 * IO dispatcher.
 */
package app.places

import app.network.Result
import com.symelix.achmea.business.domain.user.AddressModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import repository.PlacesRepository

/**
 * A use case to search addresses by free text
 */
class SearchAddresses(private val placesRepository: PlacesRepository) {
    /**
     * flowOn changes only the repository flow upstream, and the caller still collects in its own
     * context.
     */
    suspend fun search(query: String): Flow<Result<List<AddressModel>>> =
        placesRepository.searchAddresses(query)
            .flowOn(Dispatchers.IO)
}
