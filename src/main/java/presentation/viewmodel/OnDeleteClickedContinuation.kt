/*
 * Suspending body that, when invoked in any scope, emits one Unit on the view model's deleteEvent
 * and suspends for as long as that emit suspends.
 */
package presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.symelix.achmea.presentation.auth.viewmodel.AddServiceViewModel

class OnDeleteClickedContinuation(private val viewModel: AddServiceViewModel)
    : suspend (CoroutineScope) -> Unit
{
    /** As launched from Java, with the coroutine's completion (unused). */
    constructor(viewModel: AddServiceViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : this(viewModel)

    // The scope argument is ignored; all the work happens in invokeSuspend.
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend()
    {
        viewModel.deleteEvent.emit(Unit)
    }
}
