/*
 * Shows the details of the trip chosen on the home screen. On binding it reads selectedTrip from
 * the home-scoped HomeSharedViewModel and leaves the screen when none is set. It copies that trip
 * into NextTripDetailsViewModel together with a TripDetailsModel built by
 * UiUtils.copySettingsFromSession. It then pairs four state holders of the view model with
 * handlers named for editing, sharing, going back and text.
 */
package com.symelix.achmea.presentation.main.home.next

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.p_2
import androidx.activity.q_2
import androidx.navigation.A
import androidx.navigation.p
import androidx.lifecycle.d
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripDetailsViewModel
import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TripOverviewBinding
import app.model.trip.TripDetailsModel
import app.home.trip.NextTripDetailsBackAction
import app.home.trip.NextTripDetailsEditNavigator
import app.home.trip.NextTripDetailsShareDialog
import app.home.trip.NextTripDetailsTextHandler
import nl.paxx.zcnvervoer.R
import app.view.util.UiUtils

@AndroidEntryPoint
class NextTripDetailsFragment :
	Hilt_NextTripDetailsFragment<TripOverviewBinding>() {

	companion object {
		const val DEFAULT_VALUE = 0
	}

	// Back stack entry of the home graph, which scopes the shared view model
	private val homeEntry by lazy { p_2.t(this).f(R.id.home) }
	/**
	 * Yields this fragment, so the details view model below is scoped to it, unlike
	 * homeSharedViewModel.
	 */
	private val ownerLazy = q_2.j<ViewModelStoreOwner> { this }

	val viewModel by i6.a_2.j<NextTripDetailsViewModel>(
		this,
		NextTripDetailsViewModel::class,
		{ ownerLazy.value.viewModelStore },
		{
			val owner = ownerLazy.value
			(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
				?: a1.a_2.a_3.b
		},
		{
			val owner = ownerLazy.value
			(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
				?: defaultViewModelProviderFactory
		}
	)

	/**
	 * Resolved the same way as in NextTripCardFragment, through homeEntry, and it is where
	 * bindView reads selectedTrip from.
	 */
	val homeSharedViewModel by i6.a_2.j<HomeSharedViewModel>(
		this,
		HomeSharedViewModel::class,
		{ homeEntry.A() },
		{ homeEntry.p() },
		{ defaultViewModelProviderFactory }
	)

	override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
		TripOverviewBinding.inflate(inflater, parent, false)

	override fun bindView(binding: TripOverviewBinding) {
		// Without a selected trip there is nothing to show, so leave the screen
		if (homeSharedViewModel.selectedTrip == null) p_2.t(this).o()
		// This block still runs when no trip is selected, and trip and addressDetail are then both
		// null.
		viewModel.run {
			trip = homeSharedViewModel.selectedTrip
			val copyTripSettingsFromSession : TripDetailsModel? =
						homeSharedViewModel.selectedTrip?.let{ UiUtils.copySettingsFromSession(it)}
			viewModel.detailsState.addressDetail = copyTripSettingsFromSession
		}
		// Assigned after trip and addressDetail, so both are in place when the layout reads the
		// view model.
		binding.viewModel = viewModel

		// Each of the four state holders gets its own handler built on this fragment and is
		// registered with viewLifecycleOwner.
		viewModel.headerState.d(
			viewLifecycleOwner,
			NextTripDetailsEditNavigator(this)
		)
		viewModel.dialogState.d(
			viewLifecycleOwner,
			NextTripDetailsShareDialog(this)
		)
		viewModel.snackbarState.d(
			viewLifecycleOwner,
			NextTripDetailsBackAction(this)
		)
		viewModel.messageState.d(
			viewLifecycleOwner,
			NextTripDetailsTextHandler(this)
		)
	}
}
