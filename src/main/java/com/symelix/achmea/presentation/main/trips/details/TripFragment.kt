/*
 * Shows one trip's details by copying the trip held in a navigation-graph-scoped
 * TripsSharedViewModel into a fragment-scoped TripViewModel that is bound to the layout. onCreate
 * turns the shared editing flag into cancelAllowed and editability. bindView loads the trip into
 * the date and address state and routes the view model's one-shot events to handlers given this
 * fragment.
 */
package com.symelix.achmea.presentation.main.trips.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.navGraphViewModels
import com.symelix.achmea.presentation.main.trips.details.viewmodel.TripViewModel
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsSharedViewModel
import app.databinding.TripOverviewBinding
import handlers.BackEventHandler
import handlers.DialogDataHandler
import handlers.DismissEventHandler
import handlers.ErrorHandler
import handlers.TitleHandler
import nl.paxx.zcnvervoer.R
import trip.TripDetailsListener
import app.view.util.UiUtils

class TripFragment : Hilt_TripFragment<TripOverviewBinding>() {
  companion object {
    const val DEFAULT_MODE = 0
  }

  val viewModel by viewModels<TripViewModel>()

  /**
   * Scoped to the trips navigation graph, so every destination in that graph reads the same
   * instance and the same tripDetails.
   */
  private val sharedViewModel by navGraphViewModels<TripsSharedViewModel>(R.id.trips) { defaultViewModelProviderFactory }

  override fun onCreate(owner: LifecycleOwner) {
    // While editing, cancelAllowed is true, which also gates isValid in the view model.
    viewModel.cancelAllowed = sharedViewModel.isEditing
    if (viewModel.cancelAllowed.not()) {
      viewModel.dateState.listener = TripDetailsListener(viewModel)
      viewModel.dateState.notifyPropertyChanged(104)
    }
    // Raw data binding property ids
    viewModel.detailState.isEditable = viewModel.cancelAllowed
    viewModel.detailState.notifyPropertyChanged(38)
    viewModel.detailState.notifyPropertyChanged(32)
    viewModel.notifyPropertyChanged(9)
  }

  override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): TripOverviewBinding {
    return TripOverviewBinding.inflate(inflater, group, false)
  }

  override fun bindView(binding: TripOverviewBinding) {
    viewModel.apply {
      trip = sharedViewModel.tripDetails
      detailState.addressDetail = sharedViewModel.tripDetails?.let { UiUtils.copySettingsFromSession(it) }
      dateState.item = trip
      // notifyChange refreshes every bound property, since trip, item and addressDetail all
      // changed at once.
      dateState.notifyChange()
      notifyChange()
    }

    binding.viewModel = viewModel
    viewModel.apply {
      // Tied to viewLifecycleOwner, so the observers go away with the view and are not registered
      // twice when it is recreated.
      backEvent.observe(viewLifecycleOwner, BackEventHandler(this@TripFragment))

      dismissEvent.observe(viewLifecycleOwner, DismissEventHandler(this@TripFragment))
      dialogData.observe(viewLifecycleOwner, DialogDataHandler(this@TripFragment))
      titleText.observe(viewLifecycleOwner, TitleHandler(this@TripFragment))

      errorMessage.observe(viewLifecycleOwner, ErrorHandler(this@TripFragment))
    }
  }
}
