package app.bookreturn

import com.symelix.achmea.presentation.main.home.bookreturn.viewmodel.BookReturnCardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body run when the book-return card's button is clicked: the click is sent as the
 * card's event, so the fragment opens the return booking.
 */
class BookReturnAction(
    private val viewModel: BookReturnCardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._events.emit(Unit)
    }
}
