package presentation.book.coroutine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.symelix.achmea.presentation.main.book.viewmodel.BookReturnViewModel

class AcceptReturnCoroutine(private val model: BookReturnViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the binding launches; the continuation argument is the launcher's and is not used. */
    constructor(model: BookReturnViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(model)


    /**
     * Signals acceptance through the view model's acceptEvent, with no data.
     */
    suspend fun run() {
        model.acceptEvent.emit(Unit)
    }

    override suspend fun invoke(scope: CoroutineScope) = run()
}
