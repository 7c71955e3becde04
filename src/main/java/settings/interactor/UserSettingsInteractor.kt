/*
 * Loads the stored user's settings, reading the user id once per loadSettings call; flowOn moves
 * the repository flow's upstream work onto IO while collectors keep their own context.
 */
package settings.interactor

import app.network.Result
import app.network.SettingsRepository
import app.storage.UserSessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import model.DateParameter

class UserSettingsInteractor(
    private val settingsSource: UserSessionStore,
    private val repository: SettingsRepository
) {
    suspend fun loadSettings(): Flow<Result<DateParameter?>> {
        val userId = settingsSource.getUserId()
        return repository.getUserSettings(userId)
            .flowOn(Dispatchers.IO)
    }
}
