package presentation.book.coroutine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.symelix.achmea.presentation.main.book.viewmodel.BookReturnViewModel

class DeclineReturnCoroutine(private val model: BookReturnViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the binding launches; the continuation argument is the launcher's and is not used. */
    constructor(model: BookReturnViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(model)


    /**
     * Signals refusal through the view model's declineEvent, with no data.
     */
    suspend fun run() {
        model.declineEvent.emit(Unit)
    }

    override suspend fun invoke(scope: CoroutineScope) = run()
}
