package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.activity.q_2
import dialogs.CollectFlowBlock
import kotlinx.coroutines.flow.SharedFlow

/**
 * Observes [liveData] for the lifetime of [owner]; a fragment observes for the lifetime of its
 * view.
 */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) {
    val lifecycleOwner = if (owner is Fragment) owner.viewLifecycleOwner else owner
    liveData.observe(lifecycleOwner) { action(it) }
}

/**
 * Collects [sharedFlow] while the fragment's view is started, running [block] for each value.
 */
fun <T> Fragment.collectInLifecycle(sharedFlow: SharedFlow<T>, block: (T) -> Unit) {
    q_2.i(viewLifecycleOwner).b(CollectFlowBlock(sharedFlow, block, null))
}
