/*
 * Coroutine body that emits one Unit on the view model's successChannel, whether it is called
 * directly or through the CoroutineScope overload. That overload ignores its scope, and the
 * Java-style constructor discards its completion.
 */
package app.address

import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeleteProfileCancelAction(val viewModel: DeleteProfileViewModel) : suspend (CoroutineScope) -> Unit {

    /** As launched from Java, with the coroutine's completion (unused). */
    constructor(viewModel: DeleteProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.successChannel.emit(Unit)
    }
}
