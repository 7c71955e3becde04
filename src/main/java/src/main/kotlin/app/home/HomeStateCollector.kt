/*
 * Each stopFlow emission lowers the shared observer count and, at one or below, stops polling.
 */
package app.home

import com.symelix.achmea.presentation.main.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun collectHomeState(fragment: HomeFragment) {
    val stopFlow = fragment.mainViewModel.value.stopFlow
    stopFlow.collectLatest {
        val tag = HomeFragment.fragmentIndex
        val vm = fragment.sharedViewModel
        vm.observerCount -= 1
        if (vm.observerCount <= 1) {
            vm.pollJob?.cancel()
            // Clearing the job makes a later emission's safe-call cancel do nothing.
            vm.pollJob = null
        }
    }
}
