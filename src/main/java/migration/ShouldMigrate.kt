package migration

import app.network.api.UserApi
import com.symelix.achmea.framework.network.model.response.migration.ServicesResponse
import javax.inject.Inject

/**
 * The user-migration check that AuthViewModel is constructed with: true when the backend lists
 * services that have moved. A failed check counts as no migration, so the start goes on.
 */
class ShouldMigrate @Inject constructor(private val userApi: UserApi) {
    suspend operator fun invoke(): Boolean =
        try {
            userApi.getMigration() is ServicesResponse
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            false
        }
}
