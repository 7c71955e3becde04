package migration

import com.symelix.achmea.presentation.migration.viewmodel.UserMigrationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body run when the migration screen's button is clicked: the click is sent as the
 * view model's event.
 */
class MigrationSuspendAction(
    private val viewModel: UserMigrationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emitButtonClicked()
    }
}
