/*
 * Hosts the trips list. Each time the view is bound, it compares the trip list in the
 * nav-graph-scoped shared view model with the screen view model's cache. It reloads on IO when
 * they differ and otherwise refreshes only the trip opened last. It then connects the adapter,
 * pull-to-refresh, end-of-list loading and a set of flow collectors that run while the view is
 * started. A storage-permission request is built in onCreate with a callback that exports the
 * cached trips, and a destination-change listener is registered again on each resume.
 */
package com.symelix.achmea.presentation.main.trips

import android.Manifest
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsSharedViewModel
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel
import app.dialogs.EndOfListScrollListener
import app.dialogs.RelativeDateFormatter
import app.dialogs.VerticalSpacingDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TripsBinding
import app.trips2.RefreshListener
import app.trips2.TripsBackPressedCallback
import app.trips2.collectDalreTo
import app.trips2.collectRateTrip
import app.trips2.collectTripMessages as collectTripError
import app.trips2.collectTripLists as collectTripList
import app.trips2.collectTripSelections as collectTripReturn
import app.trips2.collectPastTripSelections as collectTripSelection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.paxx.zcnvervoer.R
import app.trips2.PermissionRequest
import app.trips2.RequestMode
import app.resources.ResourceProvider
import app.trips2.LoadMoreTripsAction
import app.trips2.MessageSnackbarCallback
import app.trips2.StorageAccessCallback
import app.trips2.TripSelectionListener
import app.trips2.TripsAdapter
import app.trips.UpdateTripCoroutine
import util.collectInLifecycle

@AndroidEntryPoint
class TripsFragment : Hilt_TripsFragment<TripsBinding>() {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var dateRepresentation: RelativeDateFormatter

    /**
     * Scoped to the R.id.trips navigation graph, so every destination in that graph gets the same
     * instance and its trip data outlives this fragment's view.
     */
    val sharedViewModel by navGraphViewModels<TripsSharedViewModel>(R.id.trips) {
        defaultViewModelProviderFactory
    }

    val viewModel by viewModels<TripsViewModel>()

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var permissionRequest: PermissionRequest

    /**
     * Replaced by a new adapter on every bindView.
     */
    var adapter: TripsAdapter? = null

    private var backPressedCallback: TripsBackPressedCallback? = null

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.also { findNavController().removeOnDestinationChangedListener(it) }
    }

    override fun onResume() {
        super.onResume()
        // A new callback is registered on every resume and replaces the previous one. The field
        // keeps only the latest one, which onDestroyView removes.
        backPressedCallback?.also { findNavController().removeOnDestinationChangedListener(it) }
        val callback = TripsBackPressedCallback(this)
        findNavController().addOnDestinationChangedListener(callback)
        backPressedCallback = callback
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Asks for WRITE_EXTERNAL_STORAGE in standard mode. The one non-null callback exports
        // tripsCache in the view model's scope and does nothing while the cache is null.
        permissionRequest = PermissionRequest(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            requireActivity(),
            null,
            null,
            {
                viewModel.tripsCache?.also { cache ->
                    viewModel.viewModelScope.launch {
                        viewModel.exportTrips(cache)
                    }
                }
            },
            null,
            RequestMode.Standard
        )
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): TripsBinding {
        return TripsBinding.inflate(
            inflater,
            group,
            false
        )
    }

    override fun bindView(binding: TripsBinding) {
        binding.viewModel = viewModel
        // This local copy reads the viewModels delegate once for the rest of the method.
        val viewModel = viewModel
        val trips = sharedViewModel.treatmentPlans
        // The lists are compared with equals, so an equal list counts as unchanged. A different
        // list becomes the cache before refreshTrips starts on the IO dispatcher. A rebind during
        // that refresh therefore sees the new cache and skips a second load.
        if (trips != viewModel.tripsCache) {
            viewModel.tripsCache = trips
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.refreshTrips()
            }
        }
        // Back from a trip's screens: that trip may have changed there (cancelled, edited, rated)
        else sharedViewModel.tripDetails?.let { trip -> viewModel.viewModelScope.launch { UpdateTripCoroutine(viewModel, trip.tripId)() } }
        // Refresh the bound fields with data binding ids 34 and 33
        viewModel.notifyPropertyChanged(34)
        viewModel.notifyPropertyChanged(33)
        // Built fresh for each bound view, with the view model passed as both of its last two
        // arguments.
        adapter = TripsAdapter(
            resourceProvider,
            dateRepresentation,
            viewModel,
            viewModel
        )
        binding.refreshLayout.setOnRefreshListener(
            RefreshListener(
                binding,
                this
            )
        )
        val list = binding.tripsList
        list.adapter = adapter
        list.addItemDecoration(VerticalSpacingDecoration())
        // Scrolling near the end of the list triggers LoadMoreTripsAction through
        // EndOfListScrollListener.
        val action = LoadMoreTripsAction(this)
        list.addOnScrollListener(
            EndOfListScrollListener(
                action
            )
        )
        // These collectors are tied to viewLifecycleOwner. They suspend while the view is below
        // STARTED and are cancelled when the view is destroyed, so each bindView starts a new set
        // without doubling the old ones.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { collectDalreTo(this@TripsFragment) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { collectRateTrip(this@TripsFragment) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { collectTripSelection(this@TripsFragment) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { collectTripReturn(this@TripsFragment) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { collectTripList(this@TripsFragment) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { collectTripError(this@TripsFragment) }
        // These two use collectInLifecycle instead, sending selected trips to
        // StorageAccessCallback and errors to MessageSnackbarCallback.
        collectInLifecycle(viewModel.selectedTripFlow, StorageAccessCallback(this))
        collectInLifecycle(viewModel.errorFlow, MessageSnackbarCallback(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
