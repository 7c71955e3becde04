/*
 * Sends extra stop information for a trip to the repository, but only when the trip id parses as a
 * number.
 */
package app.trip

import android.text.TextUtils
import app.model.trip.AdditionalLocationInfoModel
import app.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import repository.TripsRepository

class SendLocationInfoUseCase(private val repository: TripsRepository) {
    suspend fun sendLocationInfo(
        tripId: String?,
        nodeId: String,
        stopLabel: String?
    ) : Flow<Result<Unit>> {
        // An empty or too large id also yields null instead of throwing
        val realTripId = if (tripId != null && TextUtils.isDigitsOnly(tripId))
            tripId.toIntOrNull()
        else
            null
        // For example "42" becomes 42 and is sent, while null or "4a" returns a one-item flow
        // holding UNKNOWN_ERROR.
        return realTripId?.let {
            val info = AdditionalLocationInfoModel(it, nodeId, stopLabel)
            repository.sendLocationInfoMessage(info)
        } ?: flowOf(Result.GenericError.UNKNOWN_ERROR)
    }

}
