/*
 * Unregisters the given token in viewModelScope; the flow is collected only to run it, and its
 * results are discarded.
 */
package more.navigation

import androidx.lifecycle.viewModelScope
import com.symelix.achmea.presentation.main.more.MoreViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LogoutClickHandler(private val viewModel: MoreViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.viewModelScope.launch {
            viewModel.unregisterToken(p1).collect()
        }
    }
}
