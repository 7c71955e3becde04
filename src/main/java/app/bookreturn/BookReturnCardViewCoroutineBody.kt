package app.bookreturn

import com.symelix.achmea.presentation.main.home.bookreturn.BookReturnCardFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The book-return card's handling of its events, as a coroutine body for the view's lifecycle
 * scope.
 */
class BookReturnCardViewCoroutine(
    private val fragment: BookReturnCardFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.bookReturnCardViewCoroutine()
}
