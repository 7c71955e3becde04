/*
 * Sends a DaldaRaNetworkModel to the repository's updateUserDaldaRa under the user id from the
 * session store, running the returned flow's upstream on the IO dispatcher.
 */
package daldara

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import model.DaldaRaNetworkModel
import app.network.SettingsRepository
import app.storage.UserSessionStore
import javax.inject.Inject

class UpdateUserDaldaRa @Inject constructor(private val settings: UserSessionStore,
                                                 private val rateRepository: SettingsRepository) {
    /**
     * The user id is read when invoke runs, not when the flow is collected.
     */
    suspend operator fun invoke(daldaRaNetworkModel: DaldaRaNetworkModel) =
        rateRepository.updateUserDaldaRa(settings.getUserId(), daldaRaNetworkModel)
            .flowOn(Dispatchers.IO)

}
