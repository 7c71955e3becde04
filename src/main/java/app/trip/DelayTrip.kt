/*
 * Checks a delay request before calling the repository. A missing or non-numeric trip id, or a
 * delay under 30 minutes, yields a one-item error flow. Otherwise the request goes to the
 * repository on IO.
 */
package app.trip

import android.text.TextUtils
import app.model.trip.DelayRequestModel
import app.network.Result as ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import repository.TripsRepository

class DelayTrip @Inject constructor(
	private val tripsRepository: TripsRepository
) {

	suspend operator fun invoke(tripId: String?, delay: Int, phoneNumber: String?): Flow<ApiResult<Unit>> {

		// For example, "12a" gives null, and the when below then emits UNKNOWN_ERROR.
		val tripIdInt = if(tripId == null || !TextUtils.isDigitsOnly(tripId)) null else tripId.toInt()

		return when {
			tripIdInt == null -> flowOf(ApiResult.GenericError.UNKNOWN_ERROR)
			// A delay of 29 fails here, while 30 is accepted.
			delay < 30 -> flowOf(ApiResult.GenericError("Delay must be at least 30 minutes", null))
			else -> {
				val request = DelayRequestModel(tripIdInt, minutes = delay, phoneNumber = phoneNumber)
				tripsRepository.delayTrip(request).flowOn(Dispatchers.IO)
			}
		}

	}
}
