package presentation.book.coroutine

import com.symelix.achmea.presentation.main.book.viewmodel.BookReturnViewModel

class DeclineReturnCoroutine(private val model: BookReturnViewModel) {

    /**
     * Signals refusal through the view model's declineEvent, with no data.
     */
    suspend fun run() {
        model.declineEvent.emit(Unit)
    }
}
