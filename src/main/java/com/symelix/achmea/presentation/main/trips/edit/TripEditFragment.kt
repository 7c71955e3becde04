package com.symelix.achmea.presentation.main.trips.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.edit.viewmodel.TripEditViewModel
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.EditTripBaseBinding
import mapping.EditTripModelMapper
import ab.BackNavigator
import ab.DatePickerOpener
import ab.ErrorMessageShower
import ab.RefreshTripHandler
import ab.SearchAddressNavigator
import ab.TimePickerOpener
import ab.TripEditTextHandler
import ab.TripPreviewNavigator
import ab.WhatToTakeNavigator
import nl.paxx.zcnvervoer.R

@AndroidEntryPoint
class TripEditFragment : Hilt_TripEditFragment<EditTripBaseBinding>() {

    /**
     * Resolved lazily because the nav controller is only reachable once the fragment is attached.
     * getBackStackEntry throws if the trips destination is not on the back stack.
     */
    private val tripsNavEntry by lazy {
        findNavController().getBackStackEntry(R.id.trips)
    }

    /**
     * Scoped to the trips back stack entry, so this screen and the preview screen share one
     * TripsSharedViewModel while that entry lives.
     */
    val sharedViewModel: TripsSharedViewModel get() = sharedViewModelDelegate.value

    private val sharedViewModelDelegate = viewModels<TripsSharedViewModel>(
        ownerProducer = { tripsNavEntry },
        extrasProducer = { tripsNavEntry.defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    private val viewModelDelegate = viewModels<TripEditViewModel>({ this })
    val viewModel: TripEditViewModel get() = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        val sharedViewModel = sharedViewModelDelegate.value
        // The editable trip is built from the trip details and the plan they refer to
        val selectedTrip = sharedViewModel.tripDetails?.let { details ->
            sharedViewModel.getTreatmentPlans.getItems().find { it.externalId == details.budgetId }?.let { plan ->
                EditTripModelMapper.map(details, plan)
            }
        }
        // selectedTrip is null when there are no trip details or no plan whose externalId matches
        // planId. It is stored here so bindViewModels can read it back.
        sharedViewModel.apply {
            this.selectedTrip = selectedTrip
        }
        viewModel.apply {
            // request and form.response are given the same instance.
            this.request = selectedTrip
            this.formState.setFormData(selectedTrip)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EditTripBaseBinding {
        return EditTripBaseBinding.inflate(inflater, container, false)
    }

    override fun bindView(binding: EditTripBaseBinding) {
        val viewModel = viewModel
        val sharedViewModel = sharedViewModelDelegate.value
        viewModel.apply {
            // Reads back what I() stored, so request and form start from the shared selection.
            val selectedTrip = sharedViewModel.selectedTrip
            this.request = selectedTrip
            this.formState.setFormData(selectedTrip)
            binding.viewModel = viewModel
        }
        val bottomBarState = viewModel.bottomBarState
        val formState = viewModel.formState
        // The observers use viewLifecycleOwner, so they are removed when the view is destroyed.
        viewModel.validationError.observe(viewLifecycleOwner, Observer(ErrorMessageShower(this)))
        formState.errorEvents.observe(viewLifecycleOwner, Observer(SearchAddressNavigator(this, binding)))
        formState.submitEvents.observe(viewLifecycleOwner, Observer(RefreshTripHandler(this)))
        bottomBarState.dateChangedEvents.observe(viewLifecycleOwner, Observer(DatePickerOpener(bottomBarState, this)))
        bottomBarState.timeChangedEvents.observe(viewLifecycleOwner, Observer(TimePickerOpener(bottomBarState, this)))
        bottomBarState.addressChangedEvents.observe(viewLifecycleOwner, Observer(WhatToTakeNavigator(this)))
        viewModel.dismissEvent.observe(viewLifecycleOwner, Observer(BackNavigator(this)))
        viewModel.tripResult.observe(viewLifecycleOwner, Observer(TripPreviewNavigator(this)))
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer(TripEditTextHandler(this)))
    }
}
