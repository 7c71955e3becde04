/*
 * Suspending collector that shows each message from the preview view model in an info dialog while
 * the fragment's host is an AppCompatActivity.
 */
package ab

import androidx.appcompat.app.AppCompatActivity
import app.view.util.UiUtils
import com.symelix.achmea.presentation.main.trips.edit.TripPreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TripPreviewCollector(val fragment: TripPreviewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest suspends until the flow completes or the calling coroutine is cancelled.
        fragment.viewModel.messages.collectLatest { message ->
            val activity = fragment.activity as? AppCompatActivity
            if (activity != null) {
                UiUtils.showInfoDialog(activity, message, null).show()
            }
        }
    }
}
