package presentation.book.coroutine

import com.symelix.achmea.presentation.main.book.viewmodel.BookReturnViewModel

class AcceptReturnCoroutine(private val model: BookReturnViewModel) {

    /**
     * Signals acceptance through the view model's acceptEvent, with no data.
     */
    suspend fun run() {
        model.acceptEvent.emit(Unit)
    }
}
