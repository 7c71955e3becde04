/*
 * Adapts SettingsApi calls to the BookRepository interface for two settings per trip and tenant: a
 * rate setting (DaldaRa) and a trip push-notification status. Each method wraps one API call in
 * AppResources.performRequest and puts that single ApiResult into a one-item flow with flowOf. It
 * then uses mapSuccess to turn the network payload into a domain model or into Unit. The status
 * travels as the strings "on", "off" and "disabled" in both directions.
 */
package app.trip.network

import app.network.api.SettingsApi
import bd.AppResources
import app.trip.model.TripNotificationsSettings
import app.trip.model.TripNotificationsStatus
import com.symelix.achmea.business.data.network.ApiResult
import com.symelix.achmea.business.interactors.mapSuccess
import com.symelix.achmea.framework.network.model.common.StringValue
import com.symelix.achmea.framework.network.model.request.TripNotificationsSettingsNetworkEntity
import com.symelix.achmea.framework.network.model.request.rate_settings.DaldaRaNetworkModel
import com.symelix.achmea.framework.network.model.request.rate_settings.DaldaRaRequestNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import model.DaldaRa
import model.DaldaRaUpdate
import remote.api.BookRepository

class NetworkSettingsDataSource(
  private val repository: SettingsApi
) : BookRepository {

  override suspend fun fetchBookDetails(tripUuid: String, tenantId: String): Flow<ApiResult<DaldaRa?>> {
    // performRequest is evaluated as the argument of flowOf when this function runs, so the
    // returned flow only re-emits that one result.
    return flowOf(AppResources.performRequest {
      repository.getDaldaRa(tripUuid, tenantId)
    }).mapSuccess {
      // The response is read by key. A missing or null "rate_settings" entry yields a null
      // DaldaRa, while an entry of another type makes this cast throw.
      val networkModel = it["rate_settings"] as DaldaRaNetworkModel?
      networkModel?.let {
        DaldaRa(
          value = it.value,
          unit = it.unit
        )
      }
    }
  }

  override suspend fun fetchBookLoans(tripUuid: String, tenantId: String): Flow<ApiResult<TripNotificationsSettings>> {
    return flowOf(AppResources.performRequest {
      repository.getTripNotificationSettings(tripUuid, tenantId)
    }).mapSuccess {
      // Unknown or missing status values are treated as disabled
      val resultStatus = when (it.tripPushNotificationsStatus.value) {
        "on" -> TripNotificationsStatus.ON
        "off" -> TripNotificationsStatus.OFF
        else -> TripNotificationsStatus.DISABLED
      }
      val tripNotificationsSettings = TripNotificationsSettings(resultStatus)
      tripNotificationsSettings
    }
  }

  override suspend fun updateBook(
    tripUuid: String,
    tenantId: String,
    bookLoan: TripNotificationsSettings
  ): Flow<ApiResult<Unit>> {
    return flowOf(AppResources.performRequest {
      // The when is an exhaustive expression over the enum, so adding a status value stops
      // compilation here. "disabled" written here reads back as DISABLED through the else branch
      // in fetchBookLoans.
      val status = when (bookLoan.tripNotificationsStatus) {
        TripNotificationsStatus.ON -> "on"
        TripNotificationsStatus.OFF -> "off"
        TripNotificationsStatus.DISABLED -> "disabled"
      }
      repository.updateTripNotificationSettings(
        tripUuid,
        tenantId,
        TripNotificationsSettingsNetworkEntity(StringValue(status))
      )
    }).mapSuccess {
      // The response body is dropped, so callers only learn success or failure.
      Unit
    }
  }

  override suspend fun createBook(
    tripUuid: String,
    tenantId: String,
    daldaRa: DaldaRaUpdate
  ): Flow<ApiResult<Unit>> {
    return flowOf(AppResources.performRequest {
      // Only value and unit are copied from the update's nested model into a fresh request model.
      repository.updateDaldaRa(
        tripUuid,
        tenantId,
        DaldaRaRequestNetworkModel(
          daldaRaNetworkModel = DaldaRaNetworkModel(
            value = daldaRa.daldaRaNetworkModel.value,
            unit = daldaRa.daldaRaNetworkModel.unit
          )
        )
      )
    }).mapSuccess {
      Unit
    }
  }
}
