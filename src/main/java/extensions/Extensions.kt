package extensions

import androidx.fragment.app.Fragment
import app.util.collectInLifecycle as collectInViewLifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.SharedFlow

/** app.util.observe under the package these callers import. */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) =
    app.util.observe(owner, liveData, action)

/** Collects [flow] while the fragment's view is started, running [block] for each value. */
fun <T> Fragment.collectFlow(flow: SharedFlow<T>, block: (T) -> Unit) {
    collectInViewLifecycle(flow, block)
}
