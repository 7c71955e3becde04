/*
 * Declares the trip calls, each a suspend function returning a Flow of Result. Most are addressed
 * by lid and key; saveItem and deleteRecord take only a model, and fetchRecord takes lid but no
 * key.
 */
package remote.api

import app.model.trip.AdditionalLocationInfoModel
import app.model.trip.CalculatedTripModel
import app.model.trip.DelayRequestModel
import app.model.trip.EditTripModel
import app.model.trip.ExportTripModel
import app.model.trip.OverviewTripModel
import app.model.trip.SharedTripModel
import app.network.Result
import kotlinx.coroutines.flow.Flow

interface LibraryApi {
    suspend fun deleteItem(lid: String, key: String): Flow<Result<Unit>>
    suspend fun fetchItem(lid: String, key: String): Flow<Result<SharedTripModel>>
    /**
     * Returns a list of overview trips for the query; page and size are the paging arguments, and
     * flag is nullable so it can be left unset.
     */
    suspend fun searchItems(
        lid: String,
        key: String,
        query: String,
        from: String,
        to: String,
        page: Int,
        size: Int,
        order: String,
        flag: Boolean?
    ): Flow<Result<List<OverviewTripModel>>>

    suspend fun saveItem(it: AdditionalLocationInfoModel): Flow<Result<Unit>>
    suspend fun updateStatus(lid: String, key: String, flag: Int, text: String?): Flow<Result<Unit>>
    suspend fun removeFromList(lid: String, key: String, text: String): Flow<Result<Unit>>
    suspend fun deleteRecord(rec: DelayRequestModel): Flow<Result<Unit>>
    /**
     * Both updateRecord and fetchRecord turn an EditTripModel into a CalculatedTripModel; only
     * updateRecord also takes a key.
     */
    suspend fun updateRecord(lid: String, key: String, rec: EditTripModel): Flow<Result<CalculatedTripModel>>
    suspend fun fetchRecord(lid: String, rec: EditTripModel): Flow<Result<CalculatedTripModel>>
    /**
     * content lists the trip statuses to export; null or empty exports every status.
     */
    suspend fun uploadFile(lid: String, key: String, name: String, type: String, content: List<String>?): Flow<Result<ExportTripModel>>
    suspend fun submitForm(lid: String, key: String, name: String, text: String): Flow<Result<Unit>>
    suspend fun sendRequest(lid: String, key: String, text: String): Flow<Result<Unit>>
    suspend fun fetchHistory(lid: String, key: String): Flow<Result<OverviewTripModel>>
}
