/*
 * Declares book calls keyed by lid and key, each a suspend function returning a Flow of Result.
 * fetchBookDetails can succeed with a null Amount, and the two writes report only success or
 * failure.
 */
package remote.api

import app.network.Result
import app.trip.model.TripNotificationsSettings
import kotlinx.coroutines.flow.Flow
import model.Amount
import model.DaldaRaUpdate

interface BookRepository {
    suspend fun fetchBookDetails(lid: String, key: String): Flow<Result<Amount?>>
    suspend fun fetchBookLoans(lid: String, key: String): Flow<Result<TripNotificationsSettings>>
    suspend fun updateBook(lid: String, key: String, settings: TripNotificationsSettings): Flow<Result<Unit>>
    /**
     * Creation takes DaldaRaUpdate, while updateBook takes the settings type that fetchBookLoans
     * returns.
     */
    suspend fun createBook(lid: String, key: String, settings: DaldaRaUpdate): Flow<Result<Unit>>
}
