package app.book.ui

import androidx.recyclerview.widget.DiffUtil
import app.dialogs.ListDiffCallback
import com.symelix.achmea.presentation.main.book.TreatmentPlansFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the plan models of the fragment's view model and dispatches the list changes to the adapter.
 */
class TreatmentPlansObserver(
    private val fragment: TreatmentPlansFragment,
    private val adapter: ItineraryAdapter
) {

    suspend fun invokeSuspend() {
        fragment.viewModel.plans.collectLatest { items ->
            val oldItems = adapter.items
            // The old list is read before this assignment so the diff compares old with new, and
            // the adapter already holds the new list when updates are dispatched.
            adapter.items = items
            DiffUtil.calculateDiff(ListDiffCallback(oldItems, items)).dispatchUpdatesTo(adapter)
        }
    }
}
