/*
 * Shows the trips filter screen. It reads its starting selection from a TripsSharedViewModel
 * scoped to the trips navigation graph and keeps its own DalreToViewModel for the screen. The
 * selection is copied in onCreate. bindView then attaches the view model to the binding and starts
 * two collectors tied to the view lifecycle.
 */
package com.symelix.achmea.presentation.main.trips.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.databinding.DalreToBinding
import app.dalreto.collectDalreToDate
import app.dalreto.collectDalreToState
import com.symelix.achmea.presentation.main.trips.filter.viewmodel.DalreToViewModel
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import nl.paxx.zcnvervoer.R

@AndroidEntryPoint
class DalreToFragment : Hilt_DalreToFragment<DalreToBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to the trips graph, so every fragment in that graph gets the same instance, and its
     * state outlives this fragment.
     */
    val sharedViewModel: TripsSharedViewModel by navGraphViewModels(R.id.trips) {
        defaultViewModelProviderFactory
    }
    val filterViewModel: DalreToViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before bindView, so the filter view model already holds the shared
        // selection when the binding reads it.
        filterViewModel.selectedFilter = sharedViewModel.treatmentPlans
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DalreToBinding {
        return DalreToBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun bindView(binding: DalreToBinding) {
        binding.viewModel = filterViewModel
        sharedViewModel.treatmentPlans = sharedViewModel.treatmentPlans
        // Each block suspends while the view is stopped, resumes on start, and is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            collectDalreToState()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            collectDalreToDate()
        }
    }

}
