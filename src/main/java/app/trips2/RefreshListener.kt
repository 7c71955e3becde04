package app.trips2

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.TripsBinding
import com.symelix.achmea.presentation.main.trips.TripsFragment
import kotlinx.coroutines.launch

/**
 * Pull to refresh on the trips list: syncs and reloads the first page, then stops the spinner.
 */
class RefreshListener(
    private val binding: TripsBinding,
    private val fragment: TripsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewModel = fragment.viewModel
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The refresh runs in the view model's scope; only the spinner's reset waits with the view.
            viewModel.viewModelScope.launch { viewModel.refreshTrips() }.join()
            binding.refreshLayout.isRefreshing = false
        }
    }
}
