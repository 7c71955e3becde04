/*
 * Shows what to take for a trip, taking the data from whichever screen opened it.
 * syncSelectedDestination looks at the previous back stack entry and picks the matching
 * nav-graph-scoped shared view model. It stores that model's data in
 * whatToTakeViewModel.whatToTakeItems and calls loadItems. bindViewBinding binds the same view
 * model to the layout and starts observeDestinations in the view lifecycle scope.
 */
package com.symelix.achmea.presentation.common.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.symelix.achmea.presentation.common.viewmodel.WhatToTakeViewModel
import com.symelix.achmea.presentation.main.book.viewmodel.BookSharedViewModel
import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WhatToTakeBinding
import nl.paxx.zcnvervoer.R

@AndroidEntryPoint
class WhatToTakeFragment : Hilt_WhatToTakeFragment<WhatToTakeBinding>() {

    private val whatToTakeViewModel: WhatToTakeViewModel by viewModels()

    /**
     * Each of these is lazy and scoped to its nav graph, so it is created only when first read.
     * That read needs the graph on the back stack.
     */
    private val bookSharedViewModel: BookSharedViewModel by navGraphViewModels(R.id.book)
    private val tripsSharedViewModel: TripsSharedViewModel by navGraphViewModels(R.id.trips) { defaultViewModelProviderFactory }
    private val homeSharedViewModel: HomeSharedViewModel by navGraphViewModels(R.id.home) { defaultViewModelProviderFactory }

    private var currentDestinationId: Int? = null
    override fun syncSelectedDestination(owner: LifecycleOwner) {
        // This is the screen that navigated here; it is null when this fragment is the first entry
        // on the back stack.
        currentDestinationId = findNavController().previousBackStackEntry?.destination?.id
        whatToTakeViewModel.apply {
            // Only the matching branch is evaluated, so only one shared view model gets created.
            // For example, opened from tripEditFragment, the items come from
            // tripsSharedViewModel.selectedTrip. Any other source yields null.
            whatToTakeItems = when (currentDestinationId) {
                R.id.bookFragment -> bookSharedViewModel.bookingRequest
                R.id.tripEditFragment -> tripsSharedViewModel.selectedTrip
                R.id.homeEditFragment -> homeSharedViewModel.editTripModel
                else -> null
            }
            // Called after the assignment so loadItems reads the source just chosen, including
            // null.
            loadItems()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WhatToTakeBinding {
        return WhatToTakeBinding.inflate(inflater, container, false)
    }

    override fun bindViewBinding(binding: WhatToTakeBinding) {
        binding.viewModel = whatToTakeViewModel

        // Setup observers
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            observeDestinations(whatToTakeViewModel)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
