package app.book.ui

import app.dialogs.NoticeSink
import com.symelix.achmea.presentation.main.book.TreatmentPlansFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TreatmentPlansObserverJob(
    private val fragment: TreatmentPlansFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.apply {
            // Suspends while phoneEvents keeps emitting. No notice is shown if the host activity is not
            // a NoticeSink.
            viewModel.phoneEvents.collectLatest { message ->
                (activity as? NoticeSink)?.showNotice(message)
            }
        }
    }
}
