package remote.api

import app.insurance.AddServiceModel
import app.network.Result
import kotlinx.coroutines.flow.Flow
import model.AuthInfo
import model.Subscriptions
import model.UserSettings

interface ProfileRepository {
    suspend fun fetchProfile(lid: String): Flow<Result<Unit>>
    suspend fun fetchSubscriptions(lid: String): Flow<Result<Subscriptions>>
    /**
     * The only call here that takes no lid.
     */
    suspend fun fetchSettings(): Flow<Result<UserSettings>>
    suspend fun updateProfile(lid: String, key: String, subscriptions: Subscriptions): Flow<Result<Unit>>
    suspend fun saveSettings(lid: String, key: String, service: AddServiceModel): Flow<Result<Unit>>
    /**
     * Deletion is authorised with AuthInfo instead of a key.
     */
    suspend fun deleteProfile(lid: String, auth: AuthInfo): Flow<Result<Unit>>
}
