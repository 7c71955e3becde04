package com.symelix.achmea.presentation.main.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import app.databinding.HomeBinding
import app.home.HomeCard
import app.home.HomeFlowCollector
import app.home.HomeRateCollector
import app.home.HomeSecondaryCollector
import app.home.HomeSubtitleSetter
import app.home.MainStateCollector
import app.home.RateDialogNavigator
import app.home.collectHomeState
import com.google.firebase.analytics.FirebaseAnalytics
import com.symelix.achmea.presentation.main.MainViewModel
import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import com.symelix.achmea.presentation.main.home.viewmodel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.paxx.zcnvervoer.R

/**
 * The home tab: a pull-to-refresh list of cards (ongoing trips map, book return, next trip, news),
 * each shown while the shared view model has something for it.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeBinding>() {

    companion object {
        const val fragmentIndex = 0
    }

    @Inject
    @JvmField
    var analytics: FirebaseAnalytics? = null

    val mainViewModel = activityViewModels<MainViewModel>()

    val homeViewModel = viewModels<HomeViewModel>()

    // Scoped to the home graph, so the cards and the edit screens under home share it
    val sharedViewModel: HomeSharedViewModel by navGraphViewModels(R.id.home) { defaultViewModelProviderFactory }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): HomeBinding =
        HomeBinding.inflate(inflater, group, false)

    override fun bindView(binding: HomeBinding) {
        binding.viewModel = sharedViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Cards the child fragment manager kept from an earlier view get their containers back first.
        listOf(HomeCard.MapCard, HomeCard.BookReturnCard, HomeCard.NextTripCard, HomeCard.NewsCard)
            .filter { card -> childFragmentManager.fragments.any { it.id == card.cardId } }
            .forEach { binding.cardLayout.obtainCard(it.cardId, it.tabIndex) }
        // The view model refreshes itself on every start of the view.
        viewLifecycleOwner.lifecycle.addObserver(sharedViewModel)
        // The view is the standing observer of the ongoing trips; each start of it adds a second one,
        // which starts the polling, and the host's stop drops it again (collectHomeState).
        sharedViewModel.startPolling()

        binding.refreshLayout.setOnRefreshListener {
            sharedViewModel.refresh()
            binding.refreshLayout.isRefreshing = false
        }

        sharedViewModel.newsFlowState.observe(viewLifecycleOwner, RateDialogNavigator(this))
        sharedViewModel.errorState.observe(viewLifecycleOwner, HomeSubtitleSetter(this))

        // The card collectors run while the view is started and stop with it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.startPolling()
                launch { HomeFlowCollector(this@HomeFragment).collectFlow() }
                launch { HomeSecondaryCollector(this@HomeFragment).collectFlow() }
                launch { HomeRateCollector(this@HomeFragment).collectFlow() }
                launch { sharedViewModel.ongoingTripsFlow.collect { trips -> if (trips.isNullOrEmpty()) removeCard(HomeCard.MapCard) else showCard(HomeCard.MapCard) } }
            }
        }
        // The host's start and stop signals arrive while the activity is stopped too.
        viewLifecycleOwner.lifecycleScope.launch { MainStateCollector(this@HomeFragment).collectFlow() }
        viewLifecycleOwner.lifecycleScope.launch { collectHomeState(this@HomeFragment) }
    }

    // The view's observers go with it: the polling stops until a new view starts.
    override fun onDestroyView() {
        super.onDestroyView()
        sharedViewModel.pollJob?.cancel()
        sharedViewModel.observerCount = 0
    }

    /**
     * Adds the card's container at its place and fills it with the card's fragment, at once: a card removed
     * right after must find its fragment, or the pending fragment outlives its container.
     */
    internal fun showCard(card: HomeCard<*>) {
        binding.cardLayout.obtainCard(card.cardId, card.tabIndex)
        if (childFragmentManager.findFragmentById(card.cardId) == null) {
            childFragmentManager.beginTransaction()
                .replace(card.cardId, card.fragmentProvider.java, null)
                .commitNow()
        }
    }

    /** Removes the card's fragment, then its container. */
    internal fun removeCard(card: HomeCard<*>) {
        childFragmentManager.findFragmentById(card.cardId)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        binding.cardLayout.removeCard(card.cardId)
    }
}
