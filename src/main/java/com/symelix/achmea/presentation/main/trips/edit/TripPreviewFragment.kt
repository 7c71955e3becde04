package com.symelix.achmea.presentation.main.trips.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.edit.viewmodel.TripPreviewViewModel
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsSharedViewModel
import conversion.TripPreviewMapper
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TripOverviewBinding
import nl.paxx.zcnvervoer.R

@AndroidEntryPoint
class TripPreviewFragment : Hilt_TripPreviewFragment() {

    /**
     * This is the same trips back stack entry the edit screen uses, so the shared view model holds
     * the details and calculation chosen there. It throws if trips is not on the back stack.
     */
    private val tripsNavEntry by lazy {
        findNavController().getBackStackEntry(R.id.trips)
    }

    private val sharedViewModelDelegate = viewModels<TripsSharedViewModel>(
        ownerProducer = { tripsNavEntry },
        extrasProducer = { tripsNavEntry.defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    private val viewModelDelegate = viewModels<TripPreviewViewModel>({ this })
    val viewModel: TripPreviewViewModel get() = viewModelDelegate.value

    override fun I(savedInstanceState: Bundle?) {
        super.I(savedInstanceState)
        val viewModel = viewModel
        val sharedViewModelDelegate = sharedViewModelDelegate

        viewModel.overview = sharedViewModelDelegate.value.tripDetails
        val tripCalc = sharedViewModelDelegate.value.selectedTripCalc
        viewModel.tripCalc = tripCalc
        // With no selected calculation, tripPreview is set to null instead of being mapped.
        viewModel.tripPreview.value = tripCalc?.let { TripPreviewMapper.map(it) }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TripOverviewBinding {
        return TripOverviewBinding.inflate(inflater, container, false)
    }

    override fun bindViewModels(binding: TripOverviewBinding) {
        val viewModel = viewModel
        binding.viewModel = viewModel
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer(FragmentLiveDataObserver(this)))
        // The view's lifecycleScope is cancelled when the view is destroyed, so this work does not
        // outlive it.
        viewLifecycleOwner.lifecycleScope.b { AddressResultScope.collectTripPreview(this@TripPreviewFragment) }
        viewModel.successMessage.observe(viewLifecycleOwner, Observer(TripPreviewSelectionHandler(this)))
        viewModel.dismissEvent.observe(viewLifecycleOwner, Observer(TripPreviewTextHandler(this)))
    }
}
