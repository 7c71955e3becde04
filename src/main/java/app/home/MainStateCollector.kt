/*
 * Asks the shared view model to refresh each time the main view model's start flow emits; the
 * emitted Unit carries no data and only marks when to refresh.
 */
package app.home

import com.symelix.achmea.presentation.main.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest

internal class MainStateCollector(private val fragment: HomeFragment) {
    suspend fun collectFlow() = fragment.mainViewModel.value.startFlow.collectLatest(MainStateInner(fragment)::invoke)

    private class MainStateInner(private val fragment: HomeFragment) : (Unit) -> Unit {
        override fun invoke(u: Unit) {
            fragment.sharedViewModel.refresh()
        }
    }
}
