/*
 * Declares an address search for a lid and query text, returned as a Result flow.
 */
package remote.api

import app.network.Result
import com.symelix.achmea.business.domain.user.AddressModel
import kotlinx.coroutines.flow.Flow

interface AddressRepository {
    suspend fun fetchAddresses(lid: String, query: String): Flow<Result<List<AddressModel>>>
}
