/*
 * Shows the calculated trip for review before it is saved. `onCreate` copies values from the
 * home-graph shared model into the preview view model: the return flag, the selected trip's id and
 * the calculated trip. It also builds the address detail from that trip. `bindView` binds the view
 * model and routes its events. Dismissal goes back one step, an error shows a snackbar and goes
 * back, and a message shows a snackbar and returns to the home screen.
 */
package com.symelix.achmea.presentation.main.home.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.google.android.material.snackbar.Snackbar

import com.symelix.achmea.presentation.main.home.edit.viewmodel.HomePreviewViewModel
import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel

import app.view.util.UiUtils.copySettingsFromConfig

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.TripOverviewBinding

import nl.paxx.zcnvervoer.R

@AndroidEntryPoint
class HomePreviewFragment : Hilt_HomePreviewFragment<TripOverviewBinding>() {

    /**
     * The same graph-scoped instance `HomeEditFragment` writes `calculatedTrip` to.
     */
    private val sharedViewModel: HomeSharedViewModel by navGraphViewModels(R.id.home) { defaultViewModelProviderFactory }
    val previewViewModel: HomePreviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A return booking is previewed as a new trip rather than a change to an existing one.
        previewViewModel.newTrip = sharedViewModel.isBookReturn
        // Null when no trip is selected.
        previewViewModel.pendingTripId = sharedViewModel.selectedTrip?.tripId
        val trip = sharedViewModel.calculatedTrip
        previewViewModel.trip = trip
        // Left null when there is no calculated trip; `copySettingsFromConfig` only ever receives
        // a non-null trip.
        previewViewModel.detailState.addressDetail = trip?.let { copySettingsFromConfig(it) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TripOverviewBinding.inflate(inflater, container, false)

    override fun bindView(binding: TripOverviewBinding) {
        binding.viewModel = previewViewModel

        previewViewModel.dismissEvent.observe(viewLifecycleOwner) { findNavController().navigateUp() }
        previewViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Snackbar.make(requireView(), message.toString(), Snackbar.LENGTH_SHORT).show()
            // After an error the user is sent back to the edit form.
            findNavController().navigateUp()
        }
        previewViewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            Snackbar.make(requireView(), message.toString(), Snackbar.LENGTH_SHORT).show()
            // Pops every entry above `home_screen`, such as the edit form and this preview,
            // keeping `home_screen` itself since `inclusive` is false.
            findNavController().popBackStack(R.id.home_screen, false)
        }
    }
}
