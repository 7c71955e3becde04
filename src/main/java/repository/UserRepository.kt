/*
 * Wraps calls to the remote profile source in flows whose upstream work runs on the IO dispatcher,
 * and caches the results of profile fetches. Each successful getUserProfile result is stored under
 * its external service id. Each treatment plan's vehicle type is indexed by the plan's external
 * id. Later calls return the cached profile unless a refresh is requested.
 */
package repository

import app.insurance.AddServiceModel
import app.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import model.UserModel
import model.UserProfile
import model.VehicleType
import remote.api.ProfileRepository
import java.util.Collections

class UserRepository constructor(
    private val remoteSource: ProfileRepository
) {
    /**
     * The remote source itself, for the calls this repository does not wrap (the notification
     * token).
     */
    val api: ProfileRepository get() = remoteSource

    /**
     * These are synchronized wrappers, because the IO flow writes here while callers may read from
     * other threads. Iterating over them still needs a lock on the map.
     */
    val userProfiles: MutableMap<String, UserProfile> = Collections.synchronizedMap(mutableMapOf())
    val serviceMap: MutableMap<String, VehicleType> = Collections.synchronizedMap(mutableMapOf())

    suspend fun getUser(): Flow<Result<UserModel>> = with(remoteSource) {
        this.fetchSettings()
    }.flowOn(Dispatchers.IO)

    /**
     * For example, with refresh false and a cached entry, one Success is emitted and nothing is
     * fetched. With refresh true, the fetch runs and replaces the entry.
     */
    suspend fun getUserProfile(externalServiceIId: String, refresh: Boolean): Flow<Result<UserProfile>> {
        val userProfile = userProfiles[externalServiceIId]
        if (!refresh && userProfile != null) {
            return flowOf(value = Result.Success(userProfile))
        }
        val subscriptions = remoteSource.fetchSubscriptions(externalServiceIId)
        return flow {
            // Cache the profile and its treatment plans on success, then pass every result on
            subscriptions.collect {
                if (it is Result.Success) {
                    val value = it.value
                    userProfiles[externalServiceIId] = value
                    value.externalService?.treatmentPlans?.forEach { treatmentPlan ->
                        serviceMap[treatmentPlan.externalId] = treatmentPlan.vehicleType
                    }
                }
                // Failures are passed on as well, without touching either cache.
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun deleteUserProfile(externalServiceIId: String) = with(remoteSource) {
        this.fetchProfile(externalId = externalServiceIId)
    }.flowOn(Dispatchers.IO)

    suspend fun updateService(userId: String, profileId: String, userProfile: UserProfile) = with(remoteSource) {
        this.updateProfile(userId, profileId, userProfile)
    }.flowOn(Dispatchers.IO)

    suspend fun addService(userId: String, serviceKey: String, service: AddServiceModel) = with(remoteSource) {
        this.saveSettings(userId, serviceKey, service)
    }.flowOn(Dispatchers.IO)

}
