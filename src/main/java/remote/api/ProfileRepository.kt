/*
 * Declares profile, subscription, settings and token calls, each returning a Flow of Result.
 * fetchSettings takes no arguments, fetchProfile is keyed by an external id instead of lid, and
 * both updates need lid and key.
 */
package remote.api

import app.insurance.AddServiceModel
import app.network.Result
import kotlinx.coroutines.flow.Flow
import model.TokenRegistration
import model.Subscriptions
import model.UserInfo

interface ProfileRepository {
    suspend fun fetchProfile(externalId: String): Flow<Result<Unit>>
    suspend fun fetchSubscriptions(lid: String): Flow<Result<Subscriptions>>
    suspend fun fetchSettings(): Flow<Result<UserInfo>>
    suspend fun updateProfile(lid: String, key: String, subscriptions: Subscriptions): Flow<Result<Unit>>
    suspend fun saveSettings(lid: String, key: String, service: AddServiceModel): Flow<Result<Unit>>
    /**
     * Registers or unregisters the notification token of the user.
     */
    suspend fun sendToken(lid: String, auth: TokenRegistration): Flow<Result<Unit>>
}
