/*
 * Shows a preview of the trip held in the TripsSharedViewModel, which is scoped to the trips
 * navigation entry as on the edit screen, alongside a TripPreviewViewModel scoped to this
 * fragment. onCreate passes the shared trip details and trip filter to the preview model. bindView
 * binds the layout, observes the message and dismiss events and starts a collector that runs while
 * the view is started.
 */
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
import app.view.util.UiUtils
import ab.PreviewBackNavigator
import ab.TripPreviewCollector
import ab.TripPreviewSelectionHandler
import ab.TripPreviewTextHandler
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TripOverviewBinding
import nl.paxx.zcnvervoer.R

@AndroidEntryPoint
class TripPreviewFragment : Hilt_TripPreviewFragment<TripOverviewBinding>() {

    /**
     * Resolved lazily because findNavController needs the fragment to be attached; it supplies the
     * owner and extras for the shared delegate below.
     */
    private val tripsNavEntry by lazy {
        findNavController().getBackStackEntry(R.id.trips)
    }

    val sharedViewModel: TripsSharedViewModel get() = sharedViewModelDelegate.value

    private val sharedViewModelDelegate = viewModels<TripsSharedViewModel>(
        ownerProducer = { tripsNavEntry },
        extrasProducer = { tripsNavEntry.defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    private val viewModelDelegate = viewModels<TripPreviewViewModel>({ this })
    val viewModel: TripPreviewViewModel get() = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        val sharedViewModelDelegate = sharedViewModelDelegate

        viewModel.request = sharedViewModelDelegate.value.tripDetails
        val tripCalc = sharedViewModelDelegate.value.tripFilter
        viewModel.flowCollector = tripCalc
        // When tripFilter is null, addressDetail is set to null, and when detailState is null the
        // whole assignment is skipped.
        viewModel.detailState?.addressDetail = tripCalc?.let { UiUtils.copySettingsFromConfig(it) }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TripOverviewBinding {
        return TripOverviewBinding.inflate(inflater, container, false)
    }

    override fun bindView(binding: TripOverviewBinding) {
        val viewModel = viewModel
        binding.viewModel = viewModel
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer(TripPreviewTextHandler(this)))
        // launchWhenStarted runs the collector block only while the view lifecycle is at least
        // STARTED. It suspends the block when the lifecycle drops below that and cancels it when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(TripPreviewCollector(this@TripPreviewFragment))
        viewModel.successMessage.observe(viewLifecycleOwner, Observer(TripPreviewSelectionHandler(this)))
        viewModel.dismissEvent.observe(viewLifecycleOwner, Observer(PreviewBackNavigator(this)))
    }
}
