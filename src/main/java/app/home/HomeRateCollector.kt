/*
 * Shows the news card on the home screen while the home view model's unread news state is true and
 * removes it when the state is false; collectFlow suspends for as long as collection lasts.
 */
package app.home

import com.symelix.achmea.presentation.main.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest

internal class HomeRateCollector(private val fragment: HomeFragment) {
    suspend fun collectFlow() = fragment.homeViewModel.value.hasUnreadNewsState.collectLatest(HomeRateInner(fragment)::invoke)

    private class HomeRateInner(private val fragment: HomeFragment): (Boolean) -> Unit {
        override fun invoke(hasNews: Boolean) {
            if (hasNews) {
                fragment.showCard(HomeCard.NewsCard)
            } else {
                fragment.removeCard(HomeCard.NewsCard)
            }
        }
    }
}
